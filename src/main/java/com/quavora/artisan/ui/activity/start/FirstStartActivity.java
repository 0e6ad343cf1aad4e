/*
 * Shows the first-launch consent screen: a notice text with tappable links to the user agreement
 * and the privacy policy, plus agree and cancel buttons. Agreeing stores false under FIRST_START,
 * calls initSDK on the application object, opens MainActivity and closes this screen. Cancelling
 * only closes the screen and stores nothing. SDK initialisation is therefore tied to the agree tap
 * rather than to screen creation.
 */
package com.quavora.artisan.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.StyleUtils;
import com.quavora.artisan.R;

/**
 * 首次进入APP
 */
public class FirstStartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_start;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        String content = "    本应用尊重并保护所有用户的个人隐私权。为了给你提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        StyleUtils
                .addClickableSpan(
                        spannableStringBuilder,
                        "用户协议",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the agreement page in WebActivity, passing the label as
                                // its title.
                                WebActivity.Start(
                                        FirstStartActivity.this,
                                        "https://merchant.vendor.example/security/register/agreement.html",
                                        "用户协议");
                            }
                        });
        // Receives the builder after 和 ("and") has been appended, so the privacy-policy label
        // follows the agreement label with a joining word.
        StyleUtils
                .addClickableSpan(
                        spannableStringBuilder.append("和"),
                        "隐私政策",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebActivity.Start(
                                        FirstStartActivity.this,
                                        "https://www.vendor.example/artisan/message/privacy.html",
                                        "隐私政策");
                            }
                        });
        TextView textView = findViewById(R.id.content);
        // LinkMovementMethod is needed for the clickable spans to react to taps; without it the
        // labels would show but do nothing when pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        findViewById(R.id.agree_btn)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preference is written before initSDK and navigation, so
                                // consent is recorded before any SDK work starts.
                                DataUtils.SetPreference(
                                        FirstStartActivity.this, "FIRST_START", false);
                                App.getAppLike().initSDK();
                                startActivity(new Intent(FirstStartActivity.this, MainActivity.class));
                                finish();
                            }
                        });
        findViewById(R.id.cancel_btn)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the screen without writing FIRST_START or initialising
                                // any SDK.
                                finish();
                            }
                        });
    }
}
