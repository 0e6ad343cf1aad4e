/*
 * Collects a worker's identity verification data: name, ID number, three uploaded photos, a
 * service center picked on a map screen, a service radius and checked work-experience items.
 * Tapping the order-center row first runs the location permission check, then opens
 * SelectLocationActivity with request code 120. onActivityResult stores the returned Location in
 * the shared location field, which the submit handler later reads. On submit, each field is
 * validated in turn, an AuthenticationRequest is built and sent through NetworkManager. A
 * successful response closes the screen with RESULT_OK and broadcasts a profile-changed event.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CheckBoxDataAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AuthenticationRequest;
import com.quavora.artisan.utils.CheckBoxUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;
import java.util.List;

public class AuthenticationActivity extends BaseActivity {

    /**
     * Launches this screen from any Context without extras.
     */
    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    public EditText nameEditText;
    public EditText idEditText;
    public SinglePicView headPhotoView;
    public SinglePicView idPic1View;
    public SinglePicView idPic2View;
    public Button submitButton;
    public SettingItemView orderCenterView;
    public RecyclerView recView;
    public TextView orderPriceET;
    public EditText radiusEt;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Message code 1 shows the photo-upload failure toast; returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.toast("图片上传失败，请重试");
            }
            return false;
        }
    });

    public final void initView(){
        nameEditText = findViewById(R.id.name_et);
        idEditText = findViewById(R.id.id_et);
        headPhotoView = findViewById(R.id.head_photo);
        idPic1View = findViewById(R.id.id_pic1);
        idPic2View = findViewById(R.id.id_pic2);
        submitButton = findViewById(R.id.submit_btn);
        orderCenterView = findViewById(R.id.order_center);
        orderPriceET = findViewById(R.id.order_price_et);
        recView = findViewById(R.id.rec_view);
        radiusEt = findViewById(R.id.radius);

        //初始化工作经验RecyclerView
        CheckBoxDataAdapter adapter = new CheckBoxDataAdapter(CheckBoxUtils.getDataType(CheckBoxUtils.initWorkExpData()));
        recView.setAdapter(adapter);

        // Pre-fills the price field with the logged-in account's default accept price.
        orderPriceET.setText(ArtisanAccount.getInstance().getAccount().defaultAcceptPrice);
        orderCenterView.setTitleDefaultTextSize();
        orderCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check runs first, but the picker is started immediately
                // afterwards whatever the check's outcome, using request code 120, which
                // onActivityResult matches.
                AuthenticationActivityPermissionsDispatcher.showLocationWithPermissionCheck(AuthenticationActivity.this);
                startActivityForResult(SelectLocationActivity.getIntent(AuthenticationActivity.this,"",""),120);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failing field and shows its toast, checking in
                // this order: name, ID, handheld photo, both ID photos, center, radius.
                String name = nameEditText.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.toast("请填写姓名");
                    return;
                }
                String id = idEditText.getText().toString().trim();
                if (StringUtils.isEmpty(id)) {
                    ToastUtils.toast("请填写身份证号");
                    return;
                }
                if (StringUtils.isEmpty(headPhotoView.getUrl())) {
                    ToastUtils.toast("请上传手持身份证照片");
                    return;
                }
                if (StringUtils.isEmpty(idPic1View.getUrl())) {
                    ToastUtils.toast("请上传身份证照片");
                    return;
                }
                if (StringUtils.isEmpty(idPic2View.getUrl())) {
                    ToastUtils.toast("请上传身份证照片");
                    return;
                }
                SelectLocationActivity.Location location = AuthenticationActivity.this.location;
                BigDecimal centerLatitude = null;
                BigDecimal centerLongitude = null;
                String centerAddress = null;
                if(location!=null){
                    centerLatitude = location.latitude;
                    centerLongitude = location.longitude;
                    centerAddress =  location.detailAddress;
                }

                // The center counts as set only when both coordinates and a non-empty detail
                // address are present, so a returned Location without an address still fails here.
                if (centerLatitude == null || centerLongitude ==null || StringUtils.isEmpty(centerAddress)) {
                    ToastUtils.toast("请设置接单中心");
                    return;
                }
                String radius = radiusEt.getText().toString();
                if (TextUtils.isEmpty(radius)) {
                    ToastUtils.toast("请输入接单半径");
                    return;
                }
                // The radius is parsed as a base-10 integer and must lie in 5–100 km inclusive;
                // for example 5 and 100 pass, while 4 and 101 show the range toast.
                Integer radInt = Integer.valueOf(radius);

                if (radInt < 5 || radInt > 100) {
                    ToastUtils.toast("接单半径请输入5-100公里内的数字");
                    return;
                }

                AuthenticationRequest request = new AuthenticationRequest();
                request.name = name;
                request.identityCard = id;
                request.serviceRadius = radInt;
                request.headIdentityCardPicUrl = headPhotoView.getUrl();
                request.identityCardPicUrl1 = idPic1View.getUrl();
                request.identityCardPicUrl2 = idPic2View.getUrl();
                request.address = centerAddress;
                request.latitude = centerLatitude;
                request.longitude = centerLongitude;
                // location is non-null here, because a null location leaves the coordinates null
                // and the center check above returns.
                request.cityId = AuthenticationActivity.this.location.cityId;
                request.districtId = AuthenticationActivity.this.location.districtId;

                // Joins the checked type-2 items into "title:content、content;title:content". For
                // example, checked A/x, A/y, B/z build "A:x、y;B:z": when the title changes, the
                // trailing 、 is replaced by ;, and the final trailing separator is cut off. Only
                // consecutive items with the same title share one title prefix.
                QuickAdapter<CheckBoxDataAdapter.RecAdapterDataType> recAdapter = ((CheckBoxDataAdapter)recView.getAdapter());
                if(recAdapter!=null){
                    List<CheckBoxDataAdapter.RecAdapterDataType> data = recAdapter.getDataSet();
                    StringBuilder builder = new StringBuilder();
                    String tempTitle = "";
                    for (CheckBoxDataAdapter.RecAdapterDataType dataType : data) {
                        if (dataType.type == 2) {
                            if (dataType.choose) {
                                if (!dataType.title.equals(tempTitle)) {
                                    if (!tempTitle.equals("")) {
                                        builder.replace(builder.length() - 1, builder.length(), ";");
                                    }
                                    tempTitle = dataType.title;
                                    builder.append(tempTitle);
                                    builder.append(":");
                                }
                                builder.append(dataType.content);
                                builder.append("、");
                            }
                        }
                    }
                    // If no item is checked, the builder stays empty and workExperience is left
                    // unset.
                    if (builder.length() > 0) {
                        request.workExperience = builder.substring(0, builder.length() - 1);
                    }
                }

                // The loading indicator is shown before the call and hidden in both callbacks.
                showLoading(null);
                NetworkManager.getInstance(AuthenticationActivity.this).authenticate(request, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success the result is set to RESULT_OK before finish so the caller
                        // receives it; the UserProfileChanged event lets other screens refresh the
                        // profile.
                        hideLoading();
                        ToastUtils.toast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                        EventManager.getInstance().post(new EventConsts.UserProfileChanged());
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        // Errors are passed to NetworkManager's shared handler, and the screen
                        // stays open so the user can resubmit.
                        NetworkManager.HandleNetworkException(AuthenticationActivity.this, error);
                    }
                });

            }
        });
    }

    /**
     * Picked service center; it stays null until the location picker returns data, and a later
     * pick replaces it.
     */
    public SelectLocationActivity.Location location;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 120 is handled, and a missing data Intent leaves the previous location and
        // description unchanged.
        if (requestCode == 120) {
            if(data!=null){
                // The picker passes its result as a serializable extra under key_location; the row
                // then shows the city name and detail address separated by a space.
                location = (SelectLocationActivity.Location) data.getSerializableExtra("key_location");
                orderCenterView.setDesc(location.cityName +" "+location.detailAddress);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }



    /**
     * The permission dispatcher calls this only when both location permissions are already held.
     */
    public void showLocation() {

    }
}
