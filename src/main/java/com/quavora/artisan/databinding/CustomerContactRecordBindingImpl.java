package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an OrderArtisanGuideTagVO to the three customer-contact steps: each step's status text, red
 * while the step is still open and gray once done, and the time limits of steps two and three.
 */
public class CustomerContactRecordBindingImpl extends CustomerContactRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CustomerContactRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CustomerContactRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.firstContactLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondContactLine.setTag(null);
        this.secondContactLine2.setTag(null);
        this.threeContactLine.setTag(null);
        this.threeContactLine2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "guideTag" variable
        if (11 == variableId) {
            setGuideTag((com.quavora.artisan.response.vo.OrderArtisanGuideTagVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuideTag(@Nullable com.quavora.artisan.response.vo.OrderArtisanGuideTagVO GuideTag) {
        this.mGuideTag = GuideTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.artisan.response.vo.OrderArtisanGuideTagVO guideTag = mGuideTag;
        java.lang.String guideTagFirstContactCustomerStatus = null;
        java.lang.String guideTagSecondContactCustomerStatus = null;
        java.lang.String guideTagThreeContactCustomerStatus = null;
        java.lang.String guideTagShowTimeInt2 = null;
        java.lang.String guideTagShowTimeInt3 = null;
        boolean guideTagGetLineColorInt1 = false;
        boolean guideTagGetLineColorInt2 = false;
        boolean guideTagGetLineColorInt3 = false;
        int guideTagGetLineColorInt1ColorRedColorGray = 0;
        int guideTagGetLineColorInt2ColorRedColorGray = 0;
        int guideTagGetLineColorInt3ColorRedColorGray = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (guideTag != null) {
                    // read guideTag.firstContactCustomerStatus()
                    guideTagFirstContactCustomerStatus = guideTag.firstContactCustomerStatus();
                    // read guideTag.secondContactCustomerStatus()
                    guideTagSecondContactCustomerStatus = guideTag.secondContactCustomerStatus();
                    // read guideTag.threeContactCustomerStatus()
                    guideTagThreeContactCustomerStatus = guideTag.threeContactCustomerStatus();
                    // read guideTag.showTime(2)
                    guideTagShowTimeInt2 = guideTag.showTime(2);
                    // read guideTag.showTime(3)
                    guideTagShowTimeInt3 = guideTag.showTime(3);
                    // read guideTag.getLineColor(1)
                    guideTagGetLineColorInt1 = guideTag.getLineColor(1);
                    // read guideTag.getLineColor(2)
                    guideTagGetLineColorInt2 = guideTag.getLineColor(2);
                    // read guideTag.getLineColor(3)
                    guideTagGetLineColorInt3 = guideTag.getLineColor(3);
                }


                // read guideTag.getLineColor(1) ? @color/red : @color/gray
                guideTagGetLineColorInt1ColorRedColorGray = ((guideTagGetLineColorInt1) ? (getColorFromResource(firstContactLine, com.quavora.artisan.R.color.red)) : (getColorFromResource(firstContactLine, com.quavora.artisan.R.color.gray)));
                // read guideTag.getLineColor(2) ? @color/red : @color/gray
                guideTagGetLineColorInt2ColorRedColorGray = ((guideTagGetLineColorInt2) ? (getColorFromResource(secondContactLine, com.quavora.artisan.R.color.red)) : (getColorFromResource(secondContactLine, com.quavora.artisan.R.color.gray)));
                // read guideTag.getLineColor(3) ? @color/red : @color/gray
                guideTagGetLineColorInt3ColorRedColorGray = ((guideTagGetLineColorInt3) ? (getColorFromResource(threeContactLine, com.quavora.artisan.R.color.red)) : (getColorFromResource(threeContactLine, com.quavora.artisan.R.color.gray)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstContactLine, guideTagFirstContactCustomerStatus);
            this.firstContactLine.setTextColor(guideTagGetLineColorInt1ColorRedColorGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondContactLine, guideTagSecondContactCustomerStatus);
            this.secondContactLine.setTextColor(guideTagGetLineColorInt2ColorRedColorGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondContactLine2, guideTagShowTimeInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threeContactLine, guideTagThreeContactCustomerStatus);
            this.threeContactLine.setTextColor(guideTagGetLineColorInt3ColorRedColorGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threeContactLine2, guideTagShowTimeInt3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideTag
        flag 1 (0x2L): null
    flag mapping end*/
}
