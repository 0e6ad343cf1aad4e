/*
 * Unpacks the ActivityMyBinding views from an inflated layout and copies text from the account and
 * config models into four setting rows. setAccount and setConfig each store a model, set its dirty
 * bit and request a rebind. executeBindings then takes a snapshot of the bits, clears them, and
 * updates only the rows whose model was set. Neither model is observed, so changes made inside an
 * account or config object reach the views only after the setter is called again or invalidateAll
 * runs.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyBindingImpl extends ActivityMyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views found by resource id go to slots 5–10. mapBindings fills slots 0–4 without this
     * table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_img, 5);
        sViewsWithIds.put(R.id.receive_order, 6);
        sViewsWithIds.put(R.id.switch_btn, 7);
        sViewsWithIds.put(R.id.certification, 8);
        sViewsWithIds.put(R.id.video_center, 9);
        sViewsWithIds.put(R.id.close_account, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no model is registered for property changes. Slots 1–4
        // become the mobile, name, orderCenter and time rows.
        super(bindingComponent, root, 0
            , (com.quavora.common.view.SettingItemView) bindings[8]
            , (com.quavora.common.view.SettingItemView) bindings[10]
            , (com.quavora.common.view.SettingItemView) bindings[1]
            , (com.quavora.common.view.SettingItemView) bindings[2]
            , (com.quavora.common.view.SettingItemView) bindings[3]
            , (com.quavora.common.view.SettingItemView) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (com.quavora.common.view.SettingItemView) bindings[4]
            , (com.quavora.common.view.SettingItemView) bindings[5]
            , (com.quavora.common.view.SettingItemView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the four rows that receive data, after they have been resolved into
        // fields.
        this.mobile.setTag(null);
        this.name.setTag(null);
        this.orderCenter.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 (flag 2) is in both the 0x5 and 0x6 masks, so a full pass refreshes the account rows and
     * the config rows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Ids 1 and 7 match the ones the setters pass to notifyPropertyChanged. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // account
        if (1 == variableId) {
            setAccount((com.quavora.common.net.AccountDetail) variable);
        }
        // config
        else if (7 == variableId) {
            setConfig((com.quavora.artisan.response.ReceiveOrderDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which only the 0x5 mask covers, so only the mobile and name rows refresh.
     */
    public void setAccount(@Nullable com.quavora.common.net.AccountDetail Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which falls in the 0x6 mask, so only the orderCenter and time rows refresh.
     */
    public void setConfig(@Nullable com.quavora.artisan.response.ReceiveOrderDetailResponse Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returns false because nothing is registered, so field callbacks never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.common.net.AccountDetail account = mAccount;
        java.lang.String accountNickname = null;
        java.lang.String config15 = null;
        java.lang.String configTime = null;
        com.quavora.artisan.response.ReceiveOrderDetailResponse config = mConfig;
        java.lang.String accountMobile = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null account leaves nickname and mobile null, so setDesc receives null for
                // both rows.
                if (account != null) {
                    // read account.nickname
                    accountNickname = account.nickname;
                    // read account.mobile
                    accountMobile = account.mobile;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null config leaves both strings null. getOrderCenter feeds the orderCenter row
                // and getTime feeds the time row.
                if (config != null) {
                    // read config.getTime()
                    configTime = config.getTime();
                    // read config.getOrderCenter()
                    config15 = config.getOrderCenter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mobile.setDesc(accountMobile);
            this.name.setDesc(accountNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.orderCenter.setDesc(config15);
            this.time.setDesc(configTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
