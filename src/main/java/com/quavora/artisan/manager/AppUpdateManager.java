/*
 * Decides whether an update described by AppUpdateVO should be offered, then prompts the user to
 * download and install the APK. update rejects versions that are missing, not newer, or suspended,
 * and forces the update when the version gap is more than two. It throttles hinted checks to one
 * per ten minutes, removes other cached APKs, and then either prefetches on Wi-Fi or shows the
 * dialog directly. showUpdateDialog installs an existing file or downloads it with progress.
 * Download callbacks cast the context to Activity to reach the UI thread.
 */
package com.quavora.artisan.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.utils.FileDownloadUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.artisan.R;

import java.io.File;

/**
 * 应用更新
 */
public class AppUpdateManager {
    /**
     * Shared static time of the last hinted prompt; starting at 0 lets the first hinted call
     * through.
     */
    public static long mLastUpdateTime = 0;

    public static boolean update(final Context context, final AppUpdateVO vo, boolean hint) {
        int localVersionCode = SystemUtils.GetVersionCode(context);
        // Returns false with no prompt when vo is null, the installed versionCode is equal or
        // higher, or the update is suspended.
        if (null == vo || localVersionCode >= vo.versionCode || vo.suspendedUpdate) {
            return false;
        }
        // 新版本是否比当前版本高2个版本以上 是则强制更新
        if (vo.versionCode - localVersionCode > 2) {
            // Mutates vo. For example, local 10 and remote 13 gives a gap of 3, so the update is
            // forced; remote 12 gives a gap of 2, which is not forced.
            vo.forcedUpdate = true;
        }

        if (hint) {
            // The window is 10 * 60 * 1000 = 600,000 ms, so a second hinted call within ten
            // minutes returns false; non-hinted calls skip this check and leave the timestamp
            // unchanged.
            if ((System.currentTimeMillis() - mLastUpdateTime) <= (10 * 60 * 1000)) {
                return false;
            }
            mLastUpdateTime = System.currentTimeMillis();
        }

        String path = FileUtils.getLocalDownloadPath();
        // Runs before the existence check, removing every .apk whose name does not contain the
        // current buildName.
        deleteOldApkFiles(path, vo.buildName);

        final String filePath =  path + "/" + vo.buildName;
        // Automatic prefetch happens only on Wi-Fi, only for hinted checks and only for optional
        // updates; the dialog then appears after the download finishes.
        if (SystemUtils.isWifi(context) && hint && !vo.forcedUpdate) { //Wifi环境下自动下载
           if(FileUtils.isFileExists(filePath)){
               showUpdateDialog(context, vo.updateMessage,vo.forcedUpdate,filePath,vo.downloadUrl);
           } else {
               new FileDownloadUtils().downloadFile(vo.downloadUrl, filePath, new FileDownloadUtils.ProgressListener() {
                   @Override
                   public void onComplete() {
                       ((Activity)context).runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               showUpdateDialog(context, vo.updateMessage,vo.forcedUpdate,filePath,vo.downloadUrl);
                           }
                       });
                   }

                   @Override
                   public void onFailure(Exception e) {
                       ((Activity)context).runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               ToastUtils.toast("下载失败，e:" + e.getMessage());
                           }
                       });
                   }

                   @Override
                   public void onProgress(int percentage) {
                   }
               });
           }
        } else { // 手动更新
            // Manual path: the dialog itself offers to download when the file is not present yet.
            showUpdateDialog(context, vo.updateMessage, vo.forcedUpdate, filePath, vo.downloadUrl);
        }

        // true means a prompt was shown or a prefetch started, not that anything was installed.
        return true;
    }

    public static void showUpdateDialog(final Context context, String message, boolean forcedUpdate, final String filePath, final String url) {

        // Returns silently for a null context or an Activity that is destroyed or finishing;
        // isDestroyed needs API 17, hence the version guard.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                return;
            }

            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final boolean isDownloadFinish = FileUtils.isFileExists(filePath);
        // A one-element array lets the click handler flip the flag after a download completes
        // while the variable stays final.
        final boolean[] downloaded = {isDownloadFinish};

        View mUpdateDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
        final View progressContainer = mUpdateDialogView.findViewById(R.id.progress_container);
        TextView tvContent = mUpdateDialogView.findViewById(R.id.message);
        final ProgressBar progressBar = mUpdateDialogView.findViewById(R.id.progress_bar);
        final TextView progressText = mUpdateDialogView.findViewById(R.id.progress_text);
        final TextView confirmBtn = mUpdateDialogView.findViewById(R.id.tv_ok);
        TextView cancelBtn = mUpdateDialogView.findViewById(R.id.tv_cancel);
        tvContent.setText(message);
        progressContainer.setVisibility(View.GONE);
        progressBar.setProgress(0);
        progressText.setText("0%");

        // Back-press cancelling is off and outside touches are disabled below, so the dialog
        // closes only through its buttons.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(isDownloadFinish ? "免流量更新" : "版本升级")
                .setCancelable(false)
                .setView(mUpdateDialogView)
                .create();

        confirmBtn.setText(isDownloadFinish ? "立即安装" : "立即升级");
        // For a forced update the cancel button is hidden, leaving install as the only action.
        cancelBtn.setVisibility(forcedUpdate ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful download, a later tap installs the file instead of
                // downloading again.
                if (downloaded[0]) {

                    FileUtils.openApk(context, filePath);

                } else {

                    // Disabled while downloading so repeated taps don't start parallel downloads;
                    // it is re-enabled on completion or failure.
                    confirmBtn.setEnabled(false);
                    progressContainer.setVisibility(View.VISIBLE);


                    new FileDownloadUtils().downloadFile(url, filePath, new FileDownloadUtils.ProgressListener() {
                        @Override
                        public void onProgress(int percentage) {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(percentage);
                                    progressText.setText(percentage+"%");
                                }
                            });

                        }

                        @Override
                        public void onComplete() {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(100);
                                    progressText.setText("100%");
                                    confirmBtn.setText("立即安装");
                                    confirmBtn.setEnabled(true);
                                    ToastUtils.toast("下载完成");
                                    downloaded[0] = true;
                                    // The installer opens automatically once the download
                                    // finishes.
                                    FileUtils.openApk(context,filePath);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    confirmBtn.setEnabled(true);
                                    ToastUtils.toast("下载失败，e:" + e.getMessage());
                                }
                            });
                        }
                    });
                }
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Matching uses contains, so with latestApkName "app-2.apk" a file named "old-app-2.apk" is
     * kept and "app-1.apk" is deleted. A missing folder lists as null and nothing happens.
     */
    public static void deleteOldApkFiles(String folderPath,String latestApkName) {
        File folder = new File(folderPath);
        String[] files = folder.list();
        if(files != null && files.length > 0){
            for (String file: files) {
                if(file.endsWith(".apk") && !file.contains(latestApkName)){
                    String filePath = folderPath + "/" +file;
                    File oldFile = new File(filePath);
                    oldFile.delete();
                }
            }
        }
    }




}
