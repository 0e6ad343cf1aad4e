/*
 * Schedules a periodic job that runs JobSchedulerService, keyed by a job id, with daemon using the
 * fixed id JOB_ID_DAEMON. On devices below API 21, or when the scheduler service is unavailable,
 * nothing is scheduled and no error is reported.
 */
package com.quavora.artisan.jobschedule;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.quavora.artisan.service.JobSchedulerService;

public class JobManager {

    public static int JOB_ID_DAEMON = 1001;

    /**
     * 添加执行在Daemon
     * @param context
     */
    public static void daemon(Context context){
        addJob(context, JOB_ID_DAEMON);
    }

    /**
     * 添加到JobScheduler队列
     * @param context
     * @param jobId
     */
    public static void addJob(Context context, int  jobId){
        // JobScheduler exists only from API 21, so older devices skip scheduling entirely.
        if (Build.VERSION.SDK_INT < 21 ){
            return;
        }
        JobScheduler jobScheduler =  (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null){
            return;
        }

        // The period is 30 * 60 * 1000 = 1,800,000 ms, so the service is asked to run about every
        // 30 minutes; scheduling again with the same id replaces the earlier job.
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context.getPackageName(),
                JobSchedulerService.class.getName()))
                .setPeriodic(30 * 60 * 1000) //设置周期
                ;

        jobScheduler.schedule(builder.build());
    }



}
