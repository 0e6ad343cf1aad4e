/*
 * Implements the service-score binding, which controls only visibility. The constructor maps seven
 * slots, hands four views to the superclass and keeps the root and two text views. setVm sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and each schedules a pass. executeBindings then reads
 * isTeam() once and applies one shared visibility to container and both text views.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavora.artisan.R;

public class ActivityServiceScoreBindingImpl extends ActivityServiceScoreBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are left out of this table; they hold the two text views and container, which
     * are the views the binding pass changes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.scaffold_layout, 5);
        sViewsWithIds.put(R.id.total_container, 6);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityServiceScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityServiceScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.quavora.artisan.ui.view.ScaffoldLayout) bindings[5]
            , (com.quavora.common.view.TitleBar) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each view that the pass changes, container included, has its mapping tag cleared.
        this.container.setTag(null);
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
        // Accepts only id 24, the same id setVm notifies with; any other id is reported as not
        // set.
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.activity.score.ServiceScoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.quavora.artisan.ui.activity.score.ServiceScoreVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a concurrent setVm sets a new bit and
            // triggers a further pass.
            mDirtyFlags = 0;
        }
        boolean vmIsTeam = false;
        com.quavora.artisan.ui.activity.score.ServiceScoreVM vm = mVm;
        int vmIsTeamViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves vmIsTeam false, so all three views become GONE.
                if (vm != null) {
                    // read vm.isTeam()
                    vmIsTeam = vm.isTeam();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsTeam) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.isTeam() ? View.VISIBLE : View.GONE
                vmIsTeamViewVISIBLEViewGONE = ((vmIsTeam) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs whenever the variable changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(vmIsTeamViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(vmIsTeamViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmIsTeamViewVISIBLEViewGONE);
        }
    }
}
