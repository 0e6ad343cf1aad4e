/*
 * Implements the surcharge-application binding. The constructor maps seven slots, passes three
 * views to the superclass and keeps the root, two text views and a button. setResponse sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and each schedules a pass. executeBindings reads the status
 * name, note, showRefuseNote() and canEdit from the stored response once. It fills a status title
 * from a string resource, shows the note only when showRefuseNote() is true, and shows the button
 * only when editing is allowed.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;

public class ActivitySurchargeApplyBindingImpl extends ActivitySurchargeApplyBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 6 are listed; slots 1 to 3 are the two text views and the button that the
     * pass writes to.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 4);
        sViewsWithIds.put(R.id.pic_hint_text, 5);
        sViewsWithIds.put(R.id.select_image, 6);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.Button mboundView3;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySurchargeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySurchargeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.quavora.artisan.ui.view.SelectImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // mboundView3 is a Button whose visibility follows response.canEdit.
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts id 19 only, the same id setResponse notifies with; other ids return false.
        if (19 == variableId) {
            setResponse((com.quavora.artisan.response.ExtraChargeDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(com.quavora.artisan.response.ExtraChargeDetailResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a setResponse made during the pass
            // from being lost, because it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTitleRefuseReasonFormatStatusNameRstring = null;
        com.quavora.artisan.response.ExtraChargeDetailResponse response = mResponse;
        java.lang.String responseStatusName = null;
        java.lang.String responseNote = null;
        boolean responseShowRefuseNote = false;
        boolean responseShowRefuseNoteJavaLangBooleanTrue = false;
        boolean responseCanEdit = false;
        int responseShowRefuseNoteViewVISIBLEViewGONE = 0;
        int responseCanEditViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null response every read keeps its default: note and status name stay
                // null, and showRefuseNote and canEdit stay false, so the note and the button are
                // hidden.
                if (response != null) {
                    // read response.showRefuseNote()
                    responseShowRefuseNote = response.showRefuseNote();
                    // read response.note
                    responseNote = response.note;
                    // read response.getStatusName()
                    responseStatusName = response.getStatusName();
                    // read response.canEdit
                    responseCanEdit = response.getCanEdit();
                }


                // read response.showRefuseNote() == true
                responseShowRefuseNoteJavaLangBooleanTrue = (responseShowRefuseNote) == (true);
            if((dirtyFlags & 0x3L) != 0) {
                if(responseShowRefuseNoteJavaLangBooleanTrue) {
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


                // read response.showRefuseNote() == true ? View.VISIBLE : View.GONE
                responseShowRefuseNoteViewVISIBLEViewGONE = ((responseShowRefuseNoteJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read the refuse reason title format filled with responseStatusName
                textTitleRefuseReasonFormatStatusNameRstring = mboundView1.getResources().getString(R.string.apply_status_format, responseStatusName);
                // read response.canEdit ? View.VISIBLE : View.GONE
                responseCanEditViewVISIBLEViewGONE = ((responseCanEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textTitleRefuseReasonFormatStatusNameRstring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, responseNote);
            // The note text is set even when the view ends up GONE.
            this.mboundView2.setVisibility(responseShowRefuseNoteViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(responseCanEditViewVISIBLEViewGONE);
        }
    }
}
