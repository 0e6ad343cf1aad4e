/*
 * Expands or collapses a view by animating its layout height, while spinning an arrow view one
 * full turn. toggle starts the spin, then branches on the view's visibility. A visible view is
 * shrunk from its current height to 0 and made GONE at the end. Otherwise it is made visible and
 * grown from 0 to the height in mHight. Collapse saves that height, and expand measures it only
 * while it is still 0.
 */
package com.quavora.artisan.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 展开收起动画
 */
public class HiddenAnimUtils {
    //箭头旋转动画
    public RotateAnimation animation;
    //箭头
    public View down;
    /**
     * The view whose height is animated; its visibility decides whether toggle opens or closes.
     */
    public View hideView;
    /**
     * The height is saved on collapse and used as the target on expand. Before the first collapse
     * it is measured on the first expand.
     */
    public int mHight;

    public static HiddenAnimUtils newInstance(Context context, View hideView, View animView) {
        return new HiddenAnimUtils(context, hideView, animView);
    }

    public HiddenAnimUtils(Context context, View hideView, View animView) {
        this.hideView = hideView;
        this.down = animView;
        float density = context.getResources().getDisplayMetrics().density;
    }

    public void toggle() {
        // The spin starts first because it also reads visibility, and openAnim sets VISIBLE at
        // once, so calling it first would flip the spin direction.
        startAnimation();
        if (hideView.getVisibility() == View.VISIBLE) {
            closeAnimate(hideView);
        } else {
            openAnim(hideView);
        }
    }

    public final void startAnimation() {
        if (hideView.getVisibility() == View.VISIBLE) {
            // Both directions turn a full circle about the view's centre, so the arrow ends where
            // it started; only the sense of rotation tells opening from closing.
            animation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        down.startAnimation(animation);
    }

    public final void openAnim(final View body) {
        body.setVisibility(View.VISIBLE);
        // With no saved height the view is measured at its natural height: width at most the
        // parent's inner width, height unconstrained. A parent 360 px wide with 16 px padding on
        // each side allows up to 328 px.
        if (mHight == 0) {
            View parent = (View) body.getParent();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            body.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mHight = body.getMeasuredHeight();
        }
        // The last frame leaves layoutParams.height fixed at mHight, so later content changes do
        // not resize the open view.
        createDropAnimator(body, 0, mHight).start();
    }

    /*收起动画*/
    public final void closeAnimate(final View body) {
        // Reading the live height lets a collapse start from whatever size is on screen, and saves
        // it as the next expand's target.
        mHight = body.getHeight();
        ValueAnimator valueAnimator = createDropAnimator(body, mHight, 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when shrinking ends, so the view stays visible while animating
                // and the next toggle sees it as closed.
                body.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
    }

    /*展开,收起获取高度动画效果*/
    public final ValueAnimator createDropAnimator(final View v, int start, int end) {
        // Returned unstarted with the platform default duration; each frame writes the animated
        // int into the view's layout height and reapplies the params.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
