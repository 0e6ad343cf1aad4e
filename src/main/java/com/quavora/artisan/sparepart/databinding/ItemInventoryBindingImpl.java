/*
 * Shows one FittingInventoryInfo in a LinearLayout holding twelve TextViews. Three of them get the
 * item's category time, applicant name and processor name as they are. The other nine get a
 * resource string followed by a value from the item or its nested fitting. setItem stores the
 * item, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the instance lock; when either bit is
 * set, it reads every value again and writes all twelve views, hiding the storage line whenever
 * the fitting's storage name is null.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R;

public class ItemInventoryBindingImpl extends ItemInventoryBinding  {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-only views
     * to collect.
     */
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
    /**
     * Each view sits in the array slot matching the digit in its field name; for example,
     * mboundView10 comes from bindings[10], and mboundView0 is the LinearLayout container.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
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
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Asks mapBindings for an array of 13 views found under root, slots 0 to 12, and hands it to
     * the constructor below.
     */
    public ItemInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count to the base class because no observable field of the item
     * is watched. Each slot is then cast to its view type, so a view of another class in a slot
     * would throw ClassCastException here.
     */
    public ItemInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Field initializers have already run by this point, so the all-ones starting value of
        // mDirtyFlags is replaced by 0x2. As a result, the first executeBindings fills every view
        // even when no item has been set yet.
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
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before marking bit 0x1, then notifies BR.item listeners and schedules a
     * rebind. The views change only when executeBindings runs, not during this call. Passing null
     * is allowed; the next pass then shows each label followed by null or 0.
     */
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits inside one lock means that a setItem arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRemainAmountJavaLangStringMboundView10AndroidStringRemainderJavaLangObjectItemRemainAmount = null;
        java.lang.String itemFittingModelNumberJavaLangStringMboundView6AndroidStringFittingTypeJavaLangObjectItemFittingModelNumber = null;
        int itemApplyAmount = 0;
        java.lang.String itemApplicantName = null;
        java.lang.String itemProcessorName = null;
        com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo item = mItem;
        java.lang.String itemFittingGoodsNumberJavaLangStringMboundView4AndroidStringFittingIdJavaLangObjectItemFittingGoodsNumber = null;
        java.lang.String itemApplyCategoryNameJavaLangStringMboundView7AndroidStringCategoryJavaLangObjectItemApplyCategoryName = null;
        com.quavora.artisan.sparepart.net.vo.FittingInfo itemFitting = null;
        boolean itemFittingToStorageNameJavaLangObjectNullItemFittingToStorageNameJavaLangStringIsEmptyMboundView3GONEItemFittingToStorageNameJavaLangObjectNullMboundView30 = false;
        java.lang.String itemCategoryTime = null;
        java.lang.String itemApplyTypeNameJavaLangStringMboundView8AndroidStringTypeJavaLangObjectItemApplyTypeName = null;
        java.lang.String itemApplyAmountJavaLangStringMboundView9AndroidStringChangeJavaLangObjectItemApplyAmount = null;
        int itemRemainAmount = 0;
        java.lang.String itemFittingNameJavaLangStringMboundView2AndroidStringFittingNameJavaLangObjectItemFittingName = null;
        java.lang.String itemFittingToStorageName = null;
        java.lang.String itemFittingToStorageNameJavaLangStringMboundView3AndroidStringFittingStorageJavaLangObjectItemFittingToStorageName = null;
        java.lang.String itemFittingSpecificationJavaLangStringMboundView5AndroidStringFittingSpecJavaLangObjectItemFittingSpecification = null;

        // Bit 0x1 from setItem and bit 0x2 from invalidateAll lead to the same full recomputation;
        // no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default. Each labelled text below then
                // becomes its resource string followed by the text null, or by 0 for the two
                // amounts. For example, an applyAmount of 12 gives the change string followed by
                // 12.
                if (item != null) {
                    // read item.applyTypeName
                    itemApplyTypeNameJavaLangStringMboundView8AndroidStringTypeJavaLangObjectItemApplyTypeName = item.applyTypeName;
                    // read item.getProcessorName()
                    itemProcessorName = item.getProcessorName();
                    // read item.applyAmount
                    itemApplyAmount = item.applyAmount;
                    // read item.remainAmount
                    itemRemainAmount = item.remainAmount;
                    // read item.fitting
                    itemFitting = item.fitting;
                    // read item.applyCategoryName
                    itemApplyCategoryNameJavaLangStringMboundView7AndroidStringCategoryJavaLangObjectItemApplyCategoryName = item.applyCategoryName;
                    // read item.getCategoryTime()
                    itemCategoryTime = item.getCategoryTime();
                    // read item.getApplicantName()
                    itemApplicantName = item.getApplicantName();
                }


                // read R.string.type + item.applyTypeName
                itemApplyTypeNameJavaLangStringMboundView8AndroidStringTypeJavaLangObjectItemApplyTypeName = mboundView8.getResources().getString(R.string.type) + itemApplyTypeNameJavaLangStringMboundView8AndroidStringTypeJavaLangObjectItemApplyTypeName;
                // read R.string.change + item.applyAmount
                itemApplyAmountJavaLangStringMboundView9AndroidStringChangeJavaLangObjectItemApplyAmount = mboundView9.getResources().getString(R.string.change) + itemApplyAmount;
                // read R.string.remainder + item.remainAmount
                itemRemainAmountJavaLangStringMboundView10AndroidStringRemainderJavaLangObjectItemRemainAmount = mboundView10.getResources().getString(R.string.remainder) + itemRemainAmount;
                // read R.string.category + item.applyCategoryName
                itemApplyCategoryNameJavaLangStringMboundView7AndroidStringCategoryJavaLangObjectItemApplyCategoryName = mboundView7.getResources().getString(R.string.category) + itemApplyCategoryNameJavaLangStringMboundView7AndroidStringCategoryJavaLangObjectItemApplyCategoryName;


                // A null item or a null fitting leaves these five values null, so the fitting
                // labels are followed by null and the storage-name test below sees null.
                if (itemFitting != null) {
                    // read item.fitting.name
                    itemFittingNameJavaLangStringMboundView2AndroidStringFittingNameJavaLangObjectItemFittingName = itemFitting.name;
                    // read item.fitting.modelNumber
                    itemFittingModelNumberJavaLangStringMboundView6AndroidStringFittingTypeJavaLangObjectItemFittingModelNumber = itemFitting.modelNumber;
                    // read item.fitting.goodsNumber
                    itemFittingGoodsNumberJavaLangStringMboundView4AndroidStringFittingIdJavaLangObjectItemFittingGoodsNumber = itemFitting.goodsNumber;
                    // read item.fitting.toStorageName
                    itemFittingToStorageName = itemFitting.toStorageName;
                    // read item.fitting.getSpecification()
                    itemFittingSpecificationJavaLangStringMboundView5AndroidStringFittingSpecJavaLangObjectItemFittingSpecification = itemFitting.getSpecification();
                }


                // read R.string.fitting_name + item.fitting.name
                itemFittingNameJavaLangStringMboundView2AndroidStringFittingNameJavaLangObjectItemFittingName = mboundView2.getResources().getString(R.string.fitting_name) + itemFittingNameJavaLangStringMboundView2AndroidStringFittingNameJavaLangObjectItemFittingName;
                // read R.string.fitting_type + item.fitting.modelNumber
                itemFittingModelNumberJavaLangStringMboundView6AndroidStringFittingTypeJavaLangObjectItemFittingModelNumber = mboundView6.getResources().getString(R.string.fitting_type) + itemFittingModelNumberJavaLangStringMboundView6AndroidStringFittingTypeJavaLangObjectItemFittingModelNumber;
                // read R.string.fitting_id + item.fitting.goodsNumber
                itemFittingGoodsNumberJavaLangStringMboundView4AndroidStringFittingIdJavaLangObjectItemFittingGoodsNumber = mboundView4.getResources().getString(R.string.fitting_id) + itemFittingGoodsNumberJavaLangStringMboundView4AndroidStringFittingIdJavaLangObjectItemFittingGoodsNumber;
                // read R.string.fitting_storage + item.fitting.toStorageName
                itemFittingToStorageNameJavaLangStringMboundView3AndroidStringFittingStorageJavaLangObjectItemFittingToStorageName = mboundView3.getResources().getString(R.string.fitting_storage) + itemFittingToStorageName;

                    // read item.fitting.toStorageName == null
                    itemFittingToStorageNameJavaLangObjectNullItemFittingToStorageNameJavaLangStringIsEmptyMboundView3GONEItemFittingToStorageNameJavaLangObjectNullMboundView30 = (itemFittingToStorageName) == (null);
                // Records in the local flag copy which visibility branch was taken, 0x8 for a null
                // storage name and 0x4 otherwise, matching the flag mapping at the end of the
                // class; mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemFittingToStorageNameJavaLangObjectNullItemFittingToStorageNameJavaLangStringIsEmptyMboundView3GONEItemFittingToStorageNameJavaLangObjectNullMboundView30) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read R.string.fitting_spec + item.fitting.getSpecification()
                itemFittingSpecificationJavaLangStringMboundView5AndroidStringFittingSpecJavaLangObjectItemFittingSpecification = mboundView5.getResources().getString(R.string.fitting_spec) + itemFittingSpecificationJavaLangStringMboundView5AndroidStringFittingSpecJavaLangObjectItemFittingSpecification;
        }
        // Writes all twelve views together. The three unlabelled views take the item's raw
        // strings, so a null item passes null to TextViewBindingAdapter.setText for them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCategoryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemRemainAmountJavaLangStringMboundView10AndroidStringRemainderJavaLangObjectItemRemainAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemApplicantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemProcessorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFittingNameJavaLangStringMboundView2AndroidStringFittingNameJavaLangObjectItemFittingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemFittingToStorageNameJavaLangStringMboundView3AndroidStringFittingStorageJavaLangObjectItemFittingToStorageName);
            // Only a null storage name hides this view. An empty string still leaves it VISIBLE,
            // showing just the storage label.
            this.mboundView3.setVisibility(itemFittingToStorageNameJavaLangObjectNullItemFittingToStorageNameJavaLangStringIsEmptyMboundView3GONEItemFittingToStorageNameJavaLangObjectNullMboundView30 ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFittingGoodsNumberJavaLangStringMboundView4AndroidStringFittingIdJavaLangObjectItemFittingGoodsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemFittingSpecificationJavaLangStringMboundView5AndroidStringFittingSpecJavaLangObjectItemFittingSpecification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemFittingModelNumberJavaLangStringMboundView6AndroidStringFittingTypeJavaLangObjectItemFittingModelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemApplyCategoryNameJavaLangStringMboundView7AndroidStringCategoryJavaLangObjectItemApplyCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemApplyTypeNameJavaLangStringMboundView8AndroidStringTypeJavaLangObjectItemApplyTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemApplyAmountJavaLangStringMboundView9AndroidStringChangeJavaLangObjectItemApplyAmount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.fitting.toStorageName == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.fitting.toStorageName == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
