/*
 * Renders one FittingApplyHistory entry as nine labelled TextView lines. setItem stores the entry
 * and sets dirty bit 0x1. executeBindings then snapshots the flags and reads the entry and its
 * nested FittingInfo. For most lines it loads a label from the view's resources and appends the
 * value; the status and amount lines instead format their value into a resource string. The
 * storage line is hidden when the fitting has no storage name, and the flags shared with
 * invalidateAll and setItem are guarded by synchronized(this).
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$string;

public class ItemFittingApplyHistoryBindingImpl extends ItemFittingApplyHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID table, each of the ten views is found by its binding tag.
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
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ItemFittingApplyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root LinearLayout at 0 and the nine text lines at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemFittingApplyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no view arguments, so every view is captured here into an
        // mboundView field and its tag cleared.
        super(bindingComponent, root, 0);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the binding on the root view, then forces the first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit 0x2, which passes the 0x3 tests in
                // executeBindings.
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

    /**
     * Only BR.item is recognised; other IDs return false, and a value of another type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.FittingApplyHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The entry is stored before bit 0x1 is set and a rebind requested, so the pass reads the new
     * entry; a null entry is accepted and shown with null values and amount 0.
     */
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.FittingApplyHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No field is observed, so edits made inside an entry already bound do not appear until
     * setItem or invalidateAll runs again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block means a setItem that arrives mid-pass
        // sets new bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mboundView1.getResources().getString(R.string.apply_type)
        java.lang.String mboundView1ResourcesGetStringRStringApplyType = null;
        // item
        com.quavora.artisan.sparepart.net.vo.FittingApplyHistory item = mItem;
        // mboundView4.getResources().getString(R.string.apply_time)
        java.lang.String mboundView4ResourcesGetStringRStringApplyTime = null;
        // Will hold the apply_type label followed by item.applyTypeName.
        java.lang.String applyTypeNamemboundView1ResourcesGetStringRStringApplyType = null;
        // mboundView3.getResources().getString(R.string.apply_status, statusName)
        java.lang.String mboundView3ResourcesGetStringRStringApplyStatusStatusName = null;
        // fitting.toStorageName
        java.lang.String fittingToStorageName = null;
        // mboundView5.getResources().getString(R.string.fitting_name)
        java.lang.String mboundView5ResourcesGetStringRStringFittingName = null;
        java.lang.String fittingNamemboundView5ResourcesGetStringRStringFittingName = null;
        // mboundView8.getResources().getString(R.string.fitting_type)
        java.lang.String mboundView8ResourcesGetStringRStringFittingType = null;
        // Each label-plus-value string is built only after both its resource label and its field
        // have been read.
        java.lang.String fittingModelNumbermboundView8ResourcesGetStringRStringFittingType = null;
        // A View visibility constant for mboundView2: 8 (GONE) or 0 (VISIBLE).
        int mboundView2AndroidVisibilityGone = 0;
        // item.fitting
        com.quavora.artisan.sparepart.net.vo.FittingInfo itemFitting = null;
        // fitting.goodsNumber
        java.lang.String fittingGoodsNumber = null;
        // item.statusName
        java.lang.String statusName = null;
        // fitting.name
        java.lang.String fittingName = null;
        // mboundView9.getResources().getString(R.string.apply_number, item.amount)
        java.lang.String mboundView9ResourcesGetStringRStringApplyNumberItemAmount = null;
        // mboundView2.getResources().getString(R.string.fitting_storage)
        java.lang.String mboundView2ResourcesGetStringRStringFittingStorage = null;
        // mboundView6.getResources().getString(R.string.fitting_id)
        java.lang.String mboundView6ResourcesGetStringRStringFittingId = null;
        // mboundView7.getResources().getString(R.string.fitting_spec)
        java.lang.String mboundView7ResourcesGetStringRStringFittingSpec = null;
        // mboundView2.getResources().getString(R.string.fitting_storage) + (fittingToStorageName)
        java.lang.String fittingStorageMboundView2ResourcesGetStringRStringFittingStorageFittingToStorageName = null;
        // item.createTime
        java.lang.String createTime = null;
        // item.amount
        int itemAmount = 0;
        // fitting.modelNumber
        java.lang.String fittingModelNumber = null;
        // fitting.getSpecification()
        java.lang.String fittingSpecification = null;
        java.lang.String specificationMboundView7ResourcesGetStringRStringFittingSpec = null;
        java.lang.String fittingGoodsNumbermboundView6ResourcesGetStringRStringFittingId = null;
        // item.applyTypeName
        java.lang.String applyTypeName = null;
        // (fitting.toStorageName) == (null)
        boolean fittingToStorageNameNull = false;

        // All reading and string building below runs for a changed entry (0x1) or a full
        // invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // A null entry leaves applyTypeName, createTime, statusName and itemFitting null and
            // itemAmount 0.
            if (item != null) {
                // read item.applyTypeName
                applyTypeName = item.applyTypeName;
                // read item.createTime
                createTime = item.createTime;
                // read item.statusName
                statusName = item.statusName;
                // read item.fitting
                itemFitting = item.fitting;
                // read item.amount
                itemAmount = item.amount;
            }



                // read mboundView1.getResources().getString(R.string.apply_type)
                mboundView1ResourcesGetStringRStringApplyType = mboundView1.getResources().getString(R$string.apply_type);
                // read mboundView4.getResources().getString(R.string.apply_time)
                mboundView4ResourcesGetStringRStringApplyTime = mboundView4.getResources().getString(R$string.apply_time);
                // read mboundView3.getResources().getString(R.string.apply_status, statusName)
                mboundView3ResourcesGetStringRStringApplyStatusStatusName = mboundView3.getResources().getString(R$string.apply_status, statusName);
                // read mboundView9.getResources().getString(R.string.apply_number, item.amount)
                mboundView9ResourcesGetStringRStringApplyNumberItemAmount = mboundView9.getResources().getString(R$string.apply_number, itemAmount);
                // read mboundView5.getResources().getString(R.string.fitting_name)
                mboundView5ResourcesGetStringRStringFittingName = mboundView5.getResources().getString(R$string.fitting_name);
                // read mboundView8.getResources().getString(R.string.fitting_type)
                mboundView8ResourcesGetStringRStringFittingType = mboundView8.getResources().getString(R$string.fitting_type);
                // read mboundView6.getResources().getString(R.string.fitting_id)
                mboundView6ResourcesGetStringRStringFittingId = mboundView6.getResources().getString(R$string.fitting_id);
                // read mboundView2.getResources().getString(R.string.fitting_storage)
                mboundView2ResourcesGetStringRStringFittingStorage = mboundView2.getResources().getString(R$string.fitting_storage);
                // read mboundView7.getResources().getString(R.string.fitting_spec)
                mboundView7ResourcesGetStringRStringFittingSpec = mboundView7.getResources().getString(R$string.fitting_spec);

            // The labels are loaded on every pass from each view's own resources. The nested
            // fitting is read only when present: if the entry or its fitting is null, the name,
            // goods number, model number, specification and storage name all stay null.
            if (itemFitting != null) {
                // read fitting.goodsNumber
                fittingGoodsNumber = itemFitting.goodsNumber;
                // read fitting.name
                fittingName = itemFitting.name;
                // read fitting.modelNumber
                fittingModelNumber = itemFitting.modelNumber;
                // read fitting.toStorageName
                fittingToStorageName = itemFitting.toStorageName;
                // read fitting.getSpecification()
                fittingSpecification = itemFitting.getSpecification();
            }
                // read (fitting.toStorageName) == (null)
                fittingToStorageNameNull = (fittingToStorageName) == (null);
                // read (mboundView1ResourcesGetStringRStringApplyType) + (applyTypeName)
                applyTypeNamemboundView1ResourcesGetStringRStringApplyType = (mboundView1ResourcesGetStringRStringApplyType) + (applyTypeName);
                // read (mboundView2ResourcesGetStringRStringFittingStorage) + (fittingToStorageName)
                fittingStorageMboundView2ResourcesGetStringRStringFittingStorageFittingToStorageName = (mboundView2ResourcesGetStringRStringFittingStorage) + (fittingToStorageName);
                // read (mboundView4ResourcesGetStringRStringApplyTime) + (createTime)
                mboundView4ResourcesGetStringRStringApplyTime = (mboundView4ResourcesGetStringRStringApplyTime) + (createTime);
                // read (mboundView5ResourcesGetStringRStringFittingName) + (fitting.name)
                fittingNamemboundView5ResourcesGetStringRStringFittingName = (mboundView5ResourcesGetStringRStringFittingName) + (fittingName);
                // read (mboundView7ResourcesGetStringRStringFittingSpec) + (fitting.getSpecification())
                specificationMboundView7ResourcesGetStringRStringFittingSpec = (mboundView7ResourcesGetStringRStringFittingSpec) + (fittingSpecification);
                // read (mboundView8ResourcesGetStringRStringFittingType) + (fitting.modelNumber)
                fittingModelNumbermboundView8ResourcesGetStringRStringFittingType = (mboundView8ResourcesGetStringRStringFittingType) + (fittingModelNumber);
                // read (mboundView6ResourcesGetStringRStringFittingId) + (fitting.goodsNumber)
                fittingGoodsNumbermboundView6ResourcesGetStringRStringFittingId = (mboundView6ResourcesGetStringRStringFittingId) + (fittingGoodsNumber);
            // A null toStorageName gives GONE (8), anything else VISIBLE (0), and 0x8 or 0x4
            // records which branch was taken. The storage text is still built and set either way,
            // as the label followed by the text null, but it is not shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(fittingToStorageNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (fitting.toStorageName) == (null) ? View.GONE : View.VISIBLE
                mboundView2AndroidVisibilityGone = (fittingToStorageNameNull) ? (8) : (0);
        }
        // Java string concatenation turns a null value into the text null. So when the entry or
        // its fitting is missing, the type, time, name, goods-number, spec and model rows show
        // their label followed by null rather than the label alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, applyTypeNamemboundView1ResourcesGetStringRStringApplyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fittingStorageMboundView2ResourcesGetStringRStringFittingStorageFittingToStorageName);
            // Applies the GONE or VISIBLE choice; the row's text has already been written either
            // way.
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityGone);
            // The status is formatted into the apply_status resource through getString with
            // statusName as its argument, instead of being appended to a label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3ResourcesGetStringRStringApplyStatusStatusName);
            // The time row shows the apply_time label followed by createTime exactly as stored; no
            // date formatting is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4ResourcesGetStringRStringApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fittingNamemboundView5ResourcesGetStringRStringFittingName);
            // The goods number appears under the fitting_id label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fittingGoodsNumbermboundView6ResourcesGetStringRStringFittingId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, specificationMboundView7ResourcesGetStringRStringFittingSpec);
            // The model number appears under the fitting_type label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, fittingModelNumbermboundView8ResourcesGetStringRStringFittingType);
            // The amount is passed as an int into the apply_number resource: an entry with amount
            // 3 supplies 3, and a null entry supplies 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9ResourcesGetStringRStringApplyNumberItemAmount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): fitting.toStorageName == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): fitting.toStorageName == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
