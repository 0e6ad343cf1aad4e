/*
 * Turns JDFileUploadThread's messages into callback calls: 998 goes to onFailed, 745 to
 * onStepSuccess with done and total counts, and 174 to onSuccess with each planned item's url in
 * plan order. Other codes are ignored. The handler is created in the upload thread's constructor,
 * so callbacks run on the looper of the thread that built that object.
 */
package com.quavora.common.file;

import android.os.Handler;
import android.os.Message;


import java.util.ArrayList;
import java.util.List;

public class UploadHandler extends Handler {

    public FileUpload.FileUploadCallBack mCallBack;

    public UploadHandler(FileUpload.FileUploadCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The field is public, so it is checked again for every message.
        if (mCallBack == null) {
            return;
        }
        if (998 == msg.what) {
            mCallBack.onFailed();
        } else if (745 == msg.what) {
            mCallBack.onStepSuccess(msg.arg1, msg.arg2);
        } else if (174 == msg.what) {
            List<UploadInfo> preUploads = ((PreUploadResponse) msg.obj).preUploadBoList;
            List<String> results = new ArrayList<>();
            for (UploadInfo uploadInfo : preUploads) {
                results.add(uploadInfo.url);
            }
            mCallBack.onSuccess(results);
        }
    }
}
