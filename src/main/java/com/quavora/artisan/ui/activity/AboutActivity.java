/*
 * Shows the app version, the stored base URL and an optional WeChat hint, and links to the user
 * agreement and privacy pages. Seven quick taps on the root container reveal a debug layout. That
 * layout holds test actions: open the hot-fix screen, add a sample calendar event, open a test
 * screen, and delete downloaded APK files. All clicks from the root, the debug buttons and the
 * hidden layout's triggers go through the single onClick dispatcher, which switches on the view
 * id.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.ui.activity.global.HotFixActivity;
import com.quavora.artisan.utils.CalendarsUtils;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches this screen from any Context without extras.
     */
    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public View mRootView;
    public TextView versionTextView;
    public TextView envUrlTV;
    public TextView mTinkerVersion;
    public View mDismissView;
    public View mTinkerTest;

    /**
     * Time of the previous tap in the current tap run; 0 means no run is in progress.
     */
    public long mLastKickTime;
    public int mContinueKickCount;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mRootView = findViewById(R.id.container);
        mRootView.setOnClickListener(this);
        versionTextView = findViewById(R.id.version);
        envUrlTV = findViewById(R.id.debug_url);
        mTinkerVersion = findViewById(R.id.tinker_verison);
        mDismissView = findViewById(R.id.debug_layout);
        mTinkerTest = findViewById(R.id.tinker_test);
        mTinkerTest.setOnClickListener(this);
        findViewById(R.id.add_calendar_test).setOnClickListener(this);
        findViewById(R.id.test).setOnClickListener(this);
        findViewById(R.id.clear_download).setOnClickListener(this);

        // Shows whatever base URL is stored under the preference key pref_base_url.
        envUrlTV.setText(SpUtil.findString("pref_base_url"));
        versionTextView.setText("V:" + SystemUtils.GetVersionName(this));

        TextView wxHintTV = findViewById(R.id.wxHint);
        // The hint text is parsed as HTML and made clickable only when the global config provides
        // one; otherwise the view keeps its layout text and has no click handler.
        if(GlobalConfigUtils.getInstance().getWechatHint()!=null){
            wxHintTV.setText(Html.fromHtml(GlobalConfigUtils.getInstance().getWechatHint()));
            wxHintTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The account name is copied to the clipboard, and the toast is shown, only
                    // when the jump into WeChat reports success.
                    boolean isSuccess = Router.jumpToWechat(AboutActivity.this);
                    if(isSuccess){
                        SystemUtils.copyToClipboard(AboutActivity.this,"巧手师傅");
                        ToastUtils.toast("巧手公众号已经复制到剪贴板，请在公众号搜索栏粘贴并搜索关注巧手师傅公众号");
                    }
                }
            });
        }

        findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.Start(AboutActivity.this, "https://merchant.servicehub.example/security/register/agreement.html", "用户协议");
            }
        });
        findViewById(R.id.user_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.Start(AboutActivity.this, "https://www.servicehub.example/artisan/message/privacy.html", "隐私政策");
            }
        });

    }

    /**
     * Makes the debug layout visible; nothing in this screen hides it again.
     */
    public final void showDismissViews() {
        mDismissView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onClick(View view) {
        // Tap counting: each tap within 1500 ms of the previous one increments the count, and the
        // seventh such tap resets the state and shows the debug layout. For example, taps at 0,
        // 1000, 2000 … 6000 ms reach count 7 on the seventh tap.
        if (view.getId() == R.id.container) {
            if (mLastKickTime == 0) {
                mLastKickTime = System.currentTimeMillis();
                mContinueKickCount = 1;
            } else {
                long kickTime = System.currentTimeMillis();
                // A gap over 1500 ms clears the run, and the slow tap itself is not counted, so
                // the next tap starts again at count 1.
                if (kickTime - mLastKickTime > 1500) {
                    mLastKickTime = 0;
                    mContinueKickCount = 0;
                } else {
                    mLastKickTime = kickTime;
                    mContinueKickCount++;
                    if (mContinueKickCount >= 7) {
                        mLastKickTime = 0;
                        mContinueKickCount = 0;
                        showDismissViews();
                    } else {
                        return;
                    }
                }
            }
        } else if (view.getId() == R.id.tinker_test) {
            startActivity(new Intent(this, HotFixActivity.class));
        } else if (view.getId() == R.id.add_calendar_test) {
            // Starts the test event 5 minutes from now and ends it 2 minutes later, i.e. 7 minutes
            // from now.
            Calendar mBeginCalendar = Calendar.getInstance();
            mBeginCalendar.add(Calendar.MINUTE, 5);
            long startTime = mBeginCalendar.getTimeInMillis();
            mBeginCalendar.add(Calendar.MINUTE, 2);
            long endTime = mBeginCalendar.getTimeInMillis();
            CalendarsUtils.addCalendarEvent(this,"测试日程啊","这个真的是一个测试的日程",startTime,endTime,2);
        } else if (view.getId() == R.id.test) {
            startActivity(new Intent(this, TestActivity.class));
        } else if (view.getId() == R.id.clear_download) {

            // Deletes only entries directly inside the download directory whose names end in .apk;
            // subdirectories are not searched.
            File downloadFile = new File(FileUtils.getLocalDownloadPath());
            String[] files = downloadFile.list();
            // File.list returns null when the path is not a readable directory, so this guard
            // skips deletion in that case.
            if(files!=null && files.length>0){
                for (String f:files){
                    if(f.endsWith(".apk")){
                        new File(downloadFile.getAbsolutePath()+"/"+f).delete();
                    }
                }
            }

        }

    }


}
