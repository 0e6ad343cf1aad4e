/*
 * Shows a read-only labelled text row that starts an activity with linkUrl when tapped; commit
 * always succeeds and reports linkUrl as the result.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavora.common.R;

import java.io.Serializable;

public class JLinkText extends AbsBaseJV implements Serializable, View.OnClickListener {

    public String value;
    public String linkUrl;

    /**
     * Captured in getView for onClick, which can only fire after getView has attached the
     * listener.
     */
    public transient Context mCtx;

    @Override
    public View getView(Context ctx) {
        mCtx = ctx;
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_link_text, null);
        TextView tv = itemView.findViewById(R.id.name);
        TextView valueView = itemView.findViewById(R.id.value);
        tv.setText(name);
        valueView.setText(value);
        itemView.setOnClickListener(this);
        return itemView;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        result = linkUrl;
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Same custom action and "url" extra as JInputText's sample link.
        intent.setAction("jy.intent.action.content_web");
        intent.putExtra("url", linkUrl);
        mCtx.startActivity(intent);
    }
}
