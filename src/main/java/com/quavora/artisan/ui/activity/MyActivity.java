/*
 * Profile screen for the artisan. Each time it resumes, it reloads the saved account into the data
 * binding and avatar view, then fetches the order-receiving configuration, delivered to this
 * activity's own onSuccess, and the current work status. Clicks open screens for location, times,
 * mobile, certification and videos, or start avatar selection. The location picker and the image
 * picker both return through onActivityResult, which tells them apart by request code 100. An
 * avatar is uploaded to file storage first and then sent to the account API, and the on/off-duty
 * toggle asks for confirmation before calling the server.
 */
package com.quavora.artisan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavora.artisan.databinding.ActivityMyBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ReceiveOrderDetailResponse;
import com.quavora.artisan.response.WorkStatusResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.GlideRoundTransform;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.FCDialog;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;

public class MyActivity extends BaseActivity implements RequestListener<ReceiveOrderDetailResponse>, View.OnClickListener {
  public ActivityMyBinding mBinding;
  public AccountDetail mAccountDetail;


  @Override
  public void afterCreate(Bundle savedInstanceState) {
    // The layout is inflated through data binding here, and getLayoutId returns -1 for this
    // screen; only the receive-order row gets a click listener in code.
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my);
    mBinding.receiveOrder.setOnClickListener(this);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshing in onResume picks up changes saved by screens opened from here, such as a new
    // mobile number or nickname.
    refresh();
  }

  public final void refresh() {
    // getAccount must return an account here, since its avatar is read on the next line.
    mAccountDetail = ArtisanAccount.getInstance().getAccount();
    loadUserImg(mAccountDetail.avatar);
    mBinding.setAccount(mAccountDetail);

    // 获取接单配置
    NetworkManager.getInstance(this).getReceiveOrderConfigDetail(this);
    // 获取工作状态
    getWorkStatus();

  }

  public final void loadUserImg(String url) {
    RequestOptions options = new RequestOptions()
        .placeholder(R.mipmap.ic_default_avatar)
        .transforms(new CenterCrop(), new GlideRoundTransform(50));
    Glide.with(this).load(url)
        .apply(options)
        .into(mBinding.userImg.getDescImgView());
  }

  public void onViewClicked(View view) {
    // Dispatches by view id, and ids that are not listed do nothing.
    switch (view.getId()) {
      case R.id.close_account:
        ToastUtils.toast("由于业务原因，请通过客服电话或者匠云师傅微信公众号反馈需注销账号");
        break;

      case R.id.order_center:
        // Request code 100 marks the location picker result in onActivityResult; before the config
        // has loaded, an empty city name and id are passed.
        startActivityForResult(SelectLocationActivity.getIntent(this,
            mBinding.getConfig() == null ? "" : mBinding.getConfig().cityName,
            mBinding.getConfig() == null ? "" : mBinding.getConfig().cityId), 100);
        break;

      case R.id.time:
        // Does nothing until the config request has answered, because the time screen is opened
        // with that config.
        if (mBinding.getConfig() != null) {
          ReceiveOrderConfigTimeActivity.Start(this, mBinding.getConfig());
        }
        break;

      case R.id.user_img:
        ImageTools.selectPicWithCrop(this);
        break;

      case R.id.video_center:
        startActivity(new Intent(this, VideoListActivity.class));
        break;

      case R.id.mobile:
        ModifyMobileActivity.Start(this);
        break;

      case R.id.certification:
        CertificationActivity.start(this);
        break;

      default:
        break;

    }
  }

  @Override
  public void onSuccess(ReceiveOrderDetailResponse response) {
    mBinding.setConfig(response);
  }

  /**
   * A failure is ignored and the binding keeps its previous config, which is null on a first load,
   * so the time entry stays inactive.
   */
  @Override
  public void onFailed(VolleyError error) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      // 选择工作地点
      if (data != null) {
        SelectLocationActivity.Location location = (SelectLocationActivity.Location) data.getSerializableExtra("key_location");
        if (location != null) {
          setLocation(location);
        }

      }
    } else {
      // 头像选择
      ArrayList<String> images = ImageTools.handleActivityResultP(this, requestCode, resultCode, data);
      if (!CollectionUtils.isEmpty(images)) {
        modifyUserImg(images.get(0));
      }
    }
  }

  public final void modifyUserImg(final String path) {
    showLoading("");
    // The account is updated only after the file upload returns its storage path, so a failed
    // upload changes nothing on the server.
    FileUpload.addTask(path, new FileUpload.SingleFileUploadCallBack() {
      @Override
      public void onSuccess(final String ossPath) {
        NetworkManager.getInstance().accountInfoModify(null, ossPath, new RequestListener<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            hideLoading();
            ToastUtils.toastMiddle("修改成功");
            // The local file is shown at once, while the saved account stores the uploaded
            // ossPath.
            loadUserImg(path);
            EventManager.getInstance().post(new EventConsts.UserProfileChanged());

            AccountDetail account = ArtisanAccount.getInstance().getAccount();
            account.avatar = ossPath;
            ArtisanAccount.getInstance().saveAccount(account);
          }

          @Override
          public void onFailed(VolleyError error) {
            hideLoading();
            NetworkManager.HandleNetworkException(error);
          }
        });
      }

      @Override
      public void onFailed() {
        hideLoading();
        ToastUtils.toastMiddle("头像上传失败");
      }
    });

  }

  public final void setLocation(final SelectLocationActivity.Location location) {
    NetworkManager.getInstance().modifyReceiveOrderConfigCenter(location.longitude, location.latitude, location.detailAddress, location.districtId, new RequestListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse response) {
        hideLoading();
        ToastUtils.toast("修改接单中心成功");
        // Refreshing reloads the config so that the new order centre appears in the binding.
        refresh();


      }

      @Override
      public void onFailed(VolleyError error) {
        hideLoading();
        NetworkManager.HandleNetworkException(error);
      }
    });
  }

  public void changeState(final boolean isReceive) {
    NetworkManager.getInstance().modifyReceiveOrderConfigWorkStatus(isReceive ? "ON_DUTY" : "OFF_DUTY", new RequestListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse response) {
        hideLoading();
        // The label changes only after the server confirms, so on failure it keeps showing the
        // previous state.
        mBinding.receiveOrder.setDesc(isReceive ? "正在接单" : "休息中");

      }

      @Override
      public void onFailed(VolleyError error) {
        hideLoading();
        NetworkManager.HandleNetworkException(error);
      }
    });
  }

  public final void getWorkStatus() {
    // The switch stays disabled until the status request returns, with success or failure, so it
    // can't be toggled before the current state is known.
    mBinding.switchBtn.setEnabled(false);
    NetworkManager.getInstance(this).getReceiveOrderConfigWorkStatus(new RequestListener<WorkStatusResponse>() {
      @Override
      public void onSuccess(WorkStatusResponse response) {
        mBinding.receiveOrder.setDesc(TextUtils.equals(response.workStatusCode, "ON_DUTY") ? "正在接单" : "休息中");
        mBinding.switchBtn.setEnabled(true);
      }

      @Override
      public void onFailed(VolleyError error) {

        mBinding.switchBtn.setEnabled(true);
      }
    });
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.receive_order) {
      // The current state is read back from the label text, and the dialog offers to switch to the
      // other state.
      String title = (TextUtils.equals("正在接单", mBinding.receiveOrder.getDesc()) ? "确认设置成休息状态吗" : "确认设置成工作状态吗?");
      FCDialog fcDialog = new FCDialog(this);
      fcDialog.setTitle("提示");
      fcDialog.setMessage(title);
      fcDialog.setNegativeButton("取消", null);
      fcDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // If the label shows the on-duty text, false is passed and OFF_DUTY is sent; otherwise
          // true is passed and ON_DUTY is sent.
          changeState(!TextUtils.equals("正在接单", mBinding.receiveOrder.getDesc()));
        }
      });
      fcDialog.show();
    }

  }

  @Override
  public int getLayoutId() {
    return -1;
  }
}
