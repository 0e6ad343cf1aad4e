/*
 * Uploads a batch of local files to object storage on a worker thread and reports progress and
 * outcome as messages to an UploadHandler. Each run first fetches temporary credentials and builds
 * a new OSS client, then asks the server for an upload plan covering the paths, then puts each
 * planned object in order, stopping at the first failure. The client and credentials sit in static
 * fields shared by every thread, and sApplication must be set through init before any run. Only a
 * fully successful run stores the plan in mResponse, which isSuccess turns into the list of urls.
 */
package com.quavora.common.file;

import android.app.Application;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.quavora.common.net.NetResultException;
import com.quavora.common.net.RetrofitManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件上传 线程
 */
public class FileUploaderThread extends Thread{

    public static String TAG = FileUploaderThread.class.getSimpleName();

    /**
     * Set by init and used as the context of every OSS client built in getOSS.
     */
    public static Application sApplication;
    // STS
    public static STSTokenInfo sInfo;
    // OSS
    public static OSS sOSS;

    /**
     * Null when no callback was given, as in the synchronous path; every send below checks it
     * first, so such runs send no messages.
     */
    public UploadHandler mUploadHandler;
    public List<String> localPaths;// 待上传资源

    public PreUploadResponse mResponse;

    public static void init(Application application) {
        sApplication = application;
    }

    public FileUploaderThread(List<String> localPaths, FileUpload.FileUploadCallBack fileUploadCallBack) {
        this.localPaths = localPaths;
        if (fileUploadCallBack != null) {
            mUploadHandler = new UploadHandler(fileUploadCallBack);
        }
    }

    public static void resetOSS() {
        sOSS = null;
    }

    @Override
    public void run() {
        try {
            // 获取STS
            OSS oss = getOSS();
            // 发起上行请求
            Call<PreUploadResponse> call = RetrofitManager.getInstance().create(FilerService.class)
                    .getPreUploadResult(new PreUploadRequest("ARTISAN", localPaths));
            // execute blocks this thread; a non-2xx status becomes a NetResultException, which the
            // generic catch below reports as 998.
            Response<PreUploadResponse> response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetResultException(String.valueOf(response.code()), response.message());
            }
            // A null body makes the loop below throw, which also ends in the generic catch.
            PreUploadResponse preUploadResponse = response.body();

            // 上传
            for (int i = 0; i < preUploadResponse.preUploadBoList.size(); i++) {
                UploadInfo item = preUploadResponse.preUploadBoList.get(i);
                // Each planned entry carries its bucket, object key and local path; uploads run
                // one after another on this thread.
                PutObjectRequest put = new PutObjectRequest(item.bucketName, item.objectKey, item.localPath);
                OSSResult result = oss.putObject(put);
                result.getStatusCode();
                // Only status 200 counts as success; anything else stops the batch, so later
                // entries are not attempted and mResponse stays unset.
                if (result.getStatusCode() == 200) {
                    item.uploaded = true;
                    Message msg = mUploadHandler == null ? null : mUploadHandler.obtainMessage();
                    if (msg != null) {
                        // 单个文件上传成功
                        msg.what = 745;
                        // Progress is 1-based: with 3 entries the handler gets 1 of 3, 2 of 3,
                        // then 3 of 3 before the final message.
                        msg.arg1 = i + 1;
                        msg.arg2 = preUploadResponse.preUploadBoList.size();
                        mUploadHandler.sendMessage(msg);
                    }
                } else {
                    if (mUploadHandler != null) {
                        Log.e(TAG, "result:" + result);
                        Message msg = mUploadHandler == null ? null : mUploadHandler.obtainMessage();
                        // 上传失败
                        msg.what = 998;
                        // The failure message carries the plan, whose uploaded flags show which
                        // entries finished before the failure.
                        msg.obj = preUploadResponse;
                        mUploadHandler.sendMessage(msg);
                    }
                    return;
                }
            }
            if (mUploadHandler != null) {
                Message msg = mUploadHandler == null ? null : mUploadHandler.obtainMessage();
                msg.what = 174;// 上传全部成功
                msg.obj = preUploadResponse;
                mUploadHandler.sendMessage(msg);
            }
            // Set only after every entry succeeded, so isSuccess returns null for any failed or
            // unfinished run.
            mResponse = preUploadResponse;
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            if(mUploadHandler!=null){
                mUploadHandler.sendEmptyMessage(998);
            }
        } catch (ClientException e) {
            Log.e(TAG, e.toString());
            if  (mUploadHandler !=null){
                mUploadHandler.sendEmptyMessage(998);
            }
        } catch (ServiceException e) {
            Log.e(TAG, e.toString());
            if  (mUploadHandler !=null){
                mUploadHandler.sendEmptyMessage(998);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            if (mUploadHandler !=null){
                mUploadHandler.sendEmptyMessage(998);

            }
        }
    }

    /**
     * 判断是否上传成功
     *
     * @return 上传后的 url 列表，未完成时为 null
     */
    public List<String> isSuccess() {
        // Builds one url per planned entry, in plan order, from the urls the server returned with
        // the plan.
        if (mResponse == null) {
            return null;
        } else {
            List<UploadInfo> preUploadBoList = mResponse.preUploadBoList;
            List<String> infos = new ArrayList<>();
            for (UploadInfo info : preUploadBoList) {
                infos.add(info.url);
            }
            return infos;
        }
    }

    /**
     * 获取oss对象
     */
    public final OSS getOSS() throws Exception {
        // STS 获取
        Call<STSTokenInfo> stsCall = RetrofitManager.getInstance().create(FilerService.class).getSTSToken();
        // A fresh token is requested on every run, even when sOSS already holds a client.
        Response<STSTokenInfo> response = stsCall.execute();
        if (!response.isSuccessful()) {
            throw new NetResultException(String.valueOf(response.code()), response.message());
        }
        STSTokenInfo info = response.body();
        sInfo = info;

        // 创建STS 验证
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                info.accessKeyId, info.accessKeySecret, info.securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds: 45*1000 is 45 seconds.
        conf.setConnectionTimeout(45*1000);//连接超时时间
        conf.setSocketTimeout(45*1000); //socket超时时间
        conf.setMaxConcurrentRequest(5);   //最大并发请求数
        conf.setMaxErrorRetry(2);     //失败后最大重试次数
        // The client is built with sApplication, so init must have run; the new client replaces
        // the shared sOSS for every thread.
        OSS oss = new OSSClient(sApplication, info.hostId, credentialProvider, conf);
        sOSS = oss;

        // 解析过期时间转化为时间戳
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Expiration is parsed as UTC in the given pattern and written back on the shared sInfo as
        // whole seconds since the epoch; a parse failure throws after sOSS was already replaced,
        // and run reports it as failure.
        Date date = format.parse(info.expiration);
        info.expiration = String.valueOf(date.getTime() / 1000);

        return oss;
    }

}
