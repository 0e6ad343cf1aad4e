package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one ArtisanScoreVM card: name, week title, history totals, the score and order-count
 * columns, and the reward/punishment lines, which show only when the data carries that list.
 */
public class ItemArtisanScoreBindingImpl extends ItemArtisanScoreBinding  {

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
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public ItemArtisanScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemArtisanScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
        // 24 is the id of the "vm" variable
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.activity.score.ArtisanScoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.quavora.artisan.ui.activity.score.ArtisanScoreVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        com.quavora.artisan.ui.activity.score.ArtisanScoreVM vm = mVm;
        java.lang.String vmArtisanName = null;
        java.lang.String vmWeekString = null;
        java.lang.String vmHistoryData = null;
        java.lang.String vmScoreData = null;
        java.lang.String vmNumData = null;
        java.lang.String vmAmountNames = null;
        boolean vmHasAmountInfo = false;
        int vmHasAmountInfoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.artisanName
                    vmArtisanName = vm.artisanName;
                    // read vm.weekString
                    vmWeekString = vm.getWeekString();
                    // read vm.historyData
                    vmHistoryData = vm.getHistoryData();
                    // read vm.scoreData
                    vmScoreData = vm.getScoreData();
                    // read vm.numData
                    vmNumData = vm.getNumData();
                    // read vm.amountNames
                    vmAmountNames = vm.getAmountNames();
                    // read vm.hasAmountInfo()
                    vmHasAmountInfo = vm.hasAmountInfo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmHasAmountInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.hasAmountInfo() ? View.VISIBLE : View.GONE
                vmHasAmountInfoViewVISIBLEViewGONE = ((vmHasAmountInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmArtisanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmWeekString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmHistoryData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmScoreData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmNumData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmAmountNames);
            this.mboundView6.setVisibility(vmHasAmountInfoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.hasAmountInfo() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.hasAmountInfo() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
