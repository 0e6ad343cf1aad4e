/*
 * A container that switches among normal content, a progress view, an empty view and an error
 * view, and setState shows the one that matches the state. The refresh button moves to the
 * progress state and calls ScaffoldListener.onRefresh; the outcome appears only when a caller
 * passes a new state to setState.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quavora.artisan.R;

public class ScaffoldLayout extends FrameLayout implements View.OnClickListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PROGRESS = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    public View mRefreshBtn;
    public View mNormalView;
    public View mEmptyView;
    public View mProcessView;
    public View mErrorView;

    public int mViewState = STATE_NORMAL;
    public ScaffoldListener mListener;

    public ScaffoldLayout(Context context) {
        this(context, null);
    }

    public ScaffoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaffoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_scaffold, this, true);
        mRefreshBtn = findViewById(R.id.refresh_btn);
        mEmptyView = findViewById(R.id.empty_view);
        mProcessView = findViewById(R.id.process_view);
        mErrorView = findViewById(R.id.error_view);

        mRefreshBtn.setOnClickListener(this);

        // If there are exactly four children at this point, the one at index 3 becomes the normal
        // content. With any other count mNormalView stays null, and setState leaves that slot
        // alone.
        if (getChildCount() == 4)
            mNormalView = getChildAt(3);

        setState(mViewState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.refresh_btn:
                // With no listener the click is ignored, so the progress state is never entered
                // with no one to leave it.
                if (mListener == null) return;
                // Progress is shown before onRefresh runs, so a listener that calls setState
                // synchronously has the final say.
                setState(STATE_PROGRESS);
                mListener.onRefresh();
                break;
        }
    }


    public void setState(int state) {
        mViewState = state;
        // A state outside 0 to 3, such as 5, matches none of these checks and hides every view.
        if (mNormalView != null) mNormalView.setVisibility(state == STATE_NORMAL ? VISIBLE : GONE);
        mProcessView.setVisibility(state == STATE_PROGRESS ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
    }

    public void setListener(ScaffoldListener listener) {
        mListener = listener;
    }

    public interface ScaffoldListener{
        void onRefresh();
    }

}
