/*
 * Supplies a toolbar menu view made of an icon and a count badge, sized to 56dp square. The click
 * listener must be set before the menu creates the view, because onCreateActionView copies it at
 * that moment. setNum does nothing until the view exists.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.quavora.artisan.R;
import com.quavora.common.utils.StyleUtils;

/**
 * toolbar右边的图标，带徽章的那种
 */

public class BadgeActionProvider extends ActionProvider {

    public TextView mNumText;
    public View mRootView;
    public View.OnClickListener listener;

    public BadgeActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // The view is inflated with no parent, so explicit LayoutParams are set right after
        // inflating to give it its square size.
        mRootView = (View) LayoutInflater.from(getContext()).inflate(R.layout.menu_badge, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StyleUtils.dp2px(getContext(), 56.0F), StyleUtils.dp2px(getContext(), 56.0F));
        mRootView.setLayoutParams(params);
        ImageView mMenuIcon = mRootView.findViewById(R.id.icon);
        mNumText = mRootView.findViewById(R.id.num);
        // The listener held at this moment is attached. A later setOnClickListener call only
        // stores the new listener and does not reach a view that already exists.
        mRootView.setOnClickListener(listener);
        return mRootView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }


    public void setNum(int num) {
        if (mNumText == null) return;
        mNumText.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 or less hides the badge, and counts above 9 show "9+". For example, 12
        // shows "9+", 5 shows "5" and 0 hides the badge.
        if (num > 9) {
            mNumText.setText("9+");
        } else {
            mNumText.setText(String.valueOf(num));
        }
    }
}
