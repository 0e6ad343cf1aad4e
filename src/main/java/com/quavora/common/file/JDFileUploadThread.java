/*
 * Uploads a batch of local files on a background thread. run first calls getS3Client to fetch
 * credentials and an endpoint from the filer service and build an S3 client. It then requests a
 * pre-upload plan for localPaths and puts each planned file into its bucket and key. Progress,
 * completion and failure go as Message objects to an UploadHandler, which exists only when a
 * callback was given. Without a callback the uploads still run but nothing is reported. Both
 * service calls block in execute, so run is meant to execute off the main thread, via start.
 */
package com.quavora.common.file;

import android.os.Message;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.SignerFactory;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.quavora.common.net.NetResultException;
import com.quavora.common.net.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class JDFileUploadThread extends Thread {

    /**
     * Sent in the pre-upload request; the plan returned by the server, not this list, decides
     * which files are put and in what order.
     */
    public List<String> localPaths;

    /**
     * Null when the constructor got no callback; every report below checks for that before
     * building a message.
     */
    public UploadHandler mUploadHandler;


    public JDFileUploadThread(List<String> localPaths, FileUpload.FileUploadCallBack fileUploadCallBack) {
        this.localPaths = localPaths;
        if (fileUploadCallBack != null) {
            mUploadHandler = new UploadHandler(fileUploadCallBack);
        }
    }

    @Override
    public void run() {
        try {
            // The client is built before the plan is requested, so a credential failure ends the
            // batch before any plan is fetched.
            AmazonS3Client ossClient = getS3Client();
            Call<PreUploadResponse> call = RetrofitManager.getInstance().create(FilerService.class).getPreUploadResult(new PreUploadRequest("ARTISAN", localPaths, true));
            Response<PreUploadResponse> response = call.execute();
            PreUploadResponse preUploadResponse;
            // A non-2xx reply becomes a NetResultException, which the last catch turns into
            // failure code 998.
            if (response.isSuccessful()) {
                preUploadResponse = response.body();
            } else {
                throw new NetResultException(String.valueOf(response.code()), response.message());
            }

            // Files are put one at a time in plan order; an exception on any put skips the
            // remaining files and the completion message.
            for (int i = 0; i < preUploadResponse.preUploadBoList.size(); i++) {
                UploadInfo uploadInfo = preUploadResponse.preUploadBoList.get(i);
                File file = new File(uploadInfo.localPath);
                ossClient.putObject(uploadInfo.bucketName, uploadInfo.objectKey, file);
                if (mUploadHandler != null) {
                    Message message = mUploadHandler.obtainMessage();
                    // 745 is the code UploadHandler maps to onStepSuccess; for a plan of 3 items
                    // the messages carry 1/3, 2/3 and 3/3.
                    message.what = 745;
                    message.arg1 = i + 1;
                    message.arg2 = preUploadResponse.preUploadBoList.size();
                    mUploadHandler.sendMessage(message);
                    uploadInfo.uploaded = true;
                }
            }

            if (mUploadHandler != null) {
                Message message = mUploadHandler.obtainMessage();
                // 174 carries the whole response so the handler can collect each item's url in
                // plan order.
                message.what = 174;
                message.obj = preUploadResponse;
                mUploadHandler.sendMessage(message);
            }
        } catch (IOException e) {
            // All three catches send the same code 998, so the callback gets a single onFailed
            // whatever the cause.
            e.printStackTrace();
            if (mUploadHandler != null) {
                mUploadHandler.sendEmptyMessage(998);
            }
        } catch (AmazonClientException e) {
            e.printStackTrace();
            if (mUploadHandler != null) {
                mUploadHandler.sendEmptyMessage(998);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadHandler != null) {
                mUploadHandler.sendEmptyMessage(998);
            }
        }
    }


    /**
     * Builds an S3 client that signs through the registered JdAWSS3V4Signer class. Credentials and
     * endpoint come from the service reply. A non-2xx reply throws NetResultException, which run
     * reports as a failure.
     */
    public AmazonS3Client getS3Client() throws IOException {
        Call<JDUploadSTSInfo> call = RetrofitManager.getInstance().create(FilerService.class).getJdSTS();
        Response<JDUploadSTSInfo> response = call.execute();
        JDUploadSTSInfo info;
        if (response.isSuccessful()) {
            info = response.body();
        } else {
            throw new NetResultException(String.valueOf(response.code()), response.message());
        }

        // The signer must be registered under this name before setSignerOverride below selects it
        // by the same name.
        SignerFactory.registerSigner("JdAWSS3V4Signer",JdAWSS3V4Signer.class);
        // A JVM-wide system property, so it holds for every S3 client in the process, not only
        // this one.
        System.setProperty("com.amazonaws.services.s3.enableV4", "true");
        ClientConfiguration clientConfig = new ClientConfiguration();
        clientConfig.setProtocol(Protocol.HTTPS);
        clientConfig.setSignerOverride("JdAWSS3V4Signer");
        // Both timeouts are in milliseconds (45 seconds); setMaxErrorRetry(2) allows up to two
        // retries after the first attempt of a request.
        clientConfig.setConnectionTimeout(45000);
        clientConfig.setSocketTimeout(45000);
        clientConfig.setMaxErrorRetry(2);
        BasicAWSCredentials awsCredentials = new BasicAWSCredentials(info.accessKeyId, info.accessKeySecret);
        StaticCredentialsProvider credentialsProvider = new StaticCredentialsProvider(awsCredentials);
        // Chunked encoding is off and the payload is signed as a whole.
        S3ClientOptions s3ClientOptions = S3ClientOptions.builder().disableChunkedEncoding().setPayloadSigningEnabled(true).build();
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, clientConfig);
        // The endpoint from the service reply replaces the SDK's default endpoint.
        s3Client.setEndpoint(info.endpoint);
        s3Client.setS3ClientOptions(s3ClientOptions);
        return s3Client;

    }
}
