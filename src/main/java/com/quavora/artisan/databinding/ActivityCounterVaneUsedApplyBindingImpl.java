/*
 * Binds a CounterVaneUsedDetailResponse to a status line, a note line and the visibility of
 * applyBtn. The constructors collect six views into a slot array, pass three to the parent, then
 * invalidate so a first pass runs. setResponse raises a dirty bit under a lock and requests a
 * rebind; executeBindings takes the bits, reads four values from the response and applies the
 * texts and VISIBLE or GONE states.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCounterVaneUsedApplyBindingImpl extends ActivityCounterVaneUsedApplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only itemContainer and selectImage are found by ID (slots 4 and 5); slots 0–3 hold the
        // LinearLayout, the two text views and applyBtn.
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.select_image, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityCounterVaneUsedApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityCounterVaneUsedApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.RadioGroup) bindings[4]
                , (com.quavora.artisan.ui.view.SelectImageView) bindings[5]
        );
        // applyBtn's tag is cleared along with slots 0–2, as its visibility is bound in
        // executeBindings.
        this.applyBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) requests a full rebind; executeBindings treats it like flag 0 through
            // the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 19 is accepted and routed to setResponse; others return false and a value of the
        // wrong type throws ClassCastException.
        if (19 == variableId) {
            setResponse((com.quavora.artisan.response.CounterVaneUsedDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.quavora.artisan.response.CounterVaneUsedDetailResponse Response) {
        this.mResponse = Response;
        synchronized (this) {
            // The OR keeps a pending invalidateAll bit; notifyPropertyChanged(19) then alerts
            // observers before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared in one locked step so bits set during this pass start
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean responseShowNote = false;
        java.lang.String responseNote = null;
        int mboundView2Visibility = 0;
        java.lang.String responseStatusName = null;
        com.quavora.artisan.response.CounterVaneUsedDetailResponse response = mResponse;
        boolean responseCanEdit = false;
        int applyBtnVisibility = 0;
        java.lang.String statusText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null response leaves showNote and canEdit false and the note and status name null,
            // so applyBtn and the note view are set to GONE and the status line is formatted with
            // a null argument.
            if (response != null) {
                // read Response.showNote()
                responseShowNote = response.showNote();
                // read Response.note
                responseNote = response.note;
                // read Response.statusName
                responseStatusName = response.getStatusName();
                // read Response.canEdit
                responseCanEdit = response.getCanEdit();
            }
            // Records the chosen branch in the local flags: 0x20 for showNote() true, 0x10 for
            // false, and below 0x8 or 0x4 for canEdit, matching the mapping at the end of the
            // class.
            if((dirtyFlags & 0x3L) != 0) {
                if(responseShowNote) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(responseCanEdit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read Response.showNote()? View.VISIBLE : View.GONE
            mboundView2Visibility = ((responseShowNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The status name is the single argument of the apply_status_format resource.
            statusText = mboundView1.getResources().getString(R.string.apply_status_format, responseStatusName);
            // read Response.canEdit? View.VISIBLE : View.GONE
            applyBtnVisibility = ((responseCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The note text is written even when its view is set to GONE, so it is already in place if
        // showNote() later turns true.
        if ((dirtyFlags & 0x3L) != 0) {
            this.applyBtn.setVisibility(applyBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, responseNote);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
        flag 2 (0x4L): response.canEdit? View.VISIBLE : View.GONE
        flag 3 (0x8L): response.canEdit? View.VISIBLE : View.GONE
        flag 4 (0x10L): response.showNote()? View.VISIBLE : View.GONE
        flag 5 (0x20L): response.showNote()? View.VISIBLE : View.GONE
    flag mapping end*/
}
