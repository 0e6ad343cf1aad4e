/*
 * Runs as a JobScheduler job that starts the message service; both callbacks return false, so no
 * work stays pending and a stopped job is not rescheduled.
 */
package com.quavora.artisan.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * JobScheduler 任务：启动消息服务
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        MessageService.start(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
