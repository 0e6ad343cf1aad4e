/*
 * Lets the user pick a base URL from NetworkConsts.DEBUG_URLS and optionally a custom IP, then
 * applies and saves the choice. afterCreate reads the saved URL and IP, binds the layout to this
 * activity as its view model and fills the single-choice list. Tapping a row sets mCurrentEnv and
 * redraws, and onViewClicked checks the choice, applies the IP and URL, saves the URL and closes.
 */
package com.quavora.artisan.ui.activity.global;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.databinding.ActivityResetServerEnvBinding;
import com.quavora.common.CommonModule;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;

import java.util.Arrays;

public class ResetServerEnvActivity extends BaseActivity {

    public ActivityResetServerEnvBinding mBinding;

    public String mCurrentEnv;

    /**
     * Each bind checks the row equal to mCurrentEnv and updates customerIp, which is true only
     * while the local environment is selected.
     */
    public QuickAdapter<String> mAdapter = new QuickAdapter<String>(null) {
        @Override public void convert(VH holder, final String data, int pos) {
            CheckedTextView itemView = (CheckedTextView) holder.itemView;
            itemView.setText(data);
            itemView.setChecked(TextUtils.equals(mCurrentEnv, data));
            customerIp.set(TextUtils.equals(mCurrentEnv, "https://www.local-server.example"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Redraws every row so only the newly chosen one stays checked.
                    mCurrentEnv = data;
                    notifyDataSetChanged();
                }
            });
        }

        @Override public int getLayoutId(int viewType) {
            return android.R.layout.select_dialog_singlechoice;
        }
    };

    public ObservableBoolean customerIp = new ObservableBoolean(false);

    public ObservableField<String> customerIpAddress = new ObservableField<>();

    /**
     * afterCreate sets the content view itself through data binding.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_server_env);
        // Falls back to the service host URL when nothing has been saved.
        mCurrentEnv = SpUtil.findString("pref_base_url", "https://www.service-host.example");
        customerIpAddress.set(SpUtil.findString("pref_customer_ip", null));
        mBinding.setVm(this);
        mAdapter.setData(Arrays.asList(NetworkConsts.DEBUG_URLS));
    }

    public void onViewClicked(View view) {
        // The local environment can only be used with a custom IP
        if (TextUtils.equals(mCurrentEnv, "https://www.local-server.example") && TextUtils.isEmpty(customerIpAddress.get())) {
            ToastUtils.toastMiddle("没有ip，不行");
            return;
        }
        // A non-empty IP is applied whatever environment is chosen, not just the local one.
        if (!TextUtils.isEmpty(customerIpAddress.get())) {
            CommonModule.getInstance().setIp(customerIpAddress.get());
        }
        // The URL is applied before it is saved, so it takes effect without a restart.
        NetworkConsts.initRequestUrl(mCurrentEnv);
        SpUtil.save("pref_base_url", mCurrentEnv);
        finish();
    }
}
