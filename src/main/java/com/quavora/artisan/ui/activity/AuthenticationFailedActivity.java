/*
 * Lets an artisan correct and resubmit an identity verification the server rejected. The current
 * authentication detail is fetched first, and only when it arrives are the views bound and
 * prefilled. Each field or photo whose status code is AUTHENTICATION_FAILED is marked with a note.
 * Photo picking, upload callbacks and the result handler share selectAddPhotoViewId to know which
 * of the three photo views is in play, and the order-center picker returns through request code
 * 120. The submit button validates every input, lays a newly picked location over the fetched one
 * and sends a modification request, closing with RESULT_OK on success.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CheckBoxDataAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.artisan.response.AuthenticationRequest;
import com.quavora.artisan.ui.view.AddPhotoView;
import com.quavora.artisan.ui.view.AddPhotonListener;
import com.quavora.artisan.utils.CheckBoxUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;
import java.util.List;

public class AuthenticationFailedActivity extends BaseActivity {

    /**
     * Authentication detail from the server. It is set before initView runs and is read again at
     * submit time as the fallback for the location fields.
     */
    public AuthenticationDetailResponse response;
    public TextView failedReasonTextView;
    public EditText nameEditText;
    public EditText idEditText;
    public TextView nameNoteTextView;
    public TextView idNoteTextView;
    public AddPhotoView headPhotoView;
    public TextView headNoteTextView;
    public TextView headRetryTextView;
    public AddPhotoView idPic1View;
    public TextView pic1NoteTextView;
    public TextView pic1RetryTextView;
    public AddPhotoView idPic2View;
    public TextView pic2NoteTextView;
    public TextView pic2RetryTextView;
    public SettingItemView orderCenterView;
    public EditText radiusEt;
    public TextView orderPriceET;
    public RecyclerView recView;
    public Button submitButton;

    /**
     * Photo URLs sent on submit. Each is prefilled only when the server did not reject that photo,
     * replaced when an upload succeeds and cleared on delete, so a null value blocks submission.
     */
    public String headImageUrl;
    public String idCard1ImageUrl;
    public String idCard2ImageUrl;

    //照片上传结果提示
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                switch (selectAddPhotoViewId) {
                    case R.id.head_photo_view:
                        headNoteTextView.setVisibility(View.INVISIBLE);
                        headRetryTextView.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.id_pic_1:
                        pic1NoteTextView.setVisibility(View.INVISIBLE);
                        pic1RetryTextView.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.id_pic_2:
                        pic2NoteTextView.setVisibility(View.INVISIBLE);
                        pic2RetryTextView.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                ToastUtils.toast("图片上传失败，请重试");
            }
            // Returning false also lets the Handler's own handleMessage run, and that method is
            // empty for a plain Handler.
            return false;
        }
    });
    /**
     * Id of the photo view whose picker was opened last; both the handler and onActivityResult
     * switch on it. It keeps its value until another photo view is clicked.
     */
    public int selectAddPhotoViewId;
    /**
     * Location chosen in the picker. It stays null while the fetched address is still in use.
     */
    public SelectLocationActivity.Location location;

    public static void Start(Context context) {
        Intent i = new Intent();
        i.setClass(context, AuthenticationFailedActivity.class);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_failed_layout;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // initView reads response throughout, so it runs only after the detail has arrived. If the
        // request fails, the views are never bound or filled.
        NetworkManager.getInstance(this).getAuthenticationDetail(new RequestListener<AuthenticationDetailResponse>() {
            @Override
            public void onSuccess(AuthenticationDetailResponse response) {
                AuthenticationFailedActivity.this.response = response;
                initView();
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(AuthenticationFailedActivity.this, error);
            }
        });
    }

    public final void initView() {
        failedReasonTextView = findViewById(R.id.failed_reason);
        orderPriceET = findViewById(R.id.order_price_et);
        // The price field is prefilled from the logged-in account's default accept price, not from
        // the fetched detail.
        orderPriceET.setText(ArtisanAccount.getInstance().getAccount().defaultAcceptPrice);
        nameEditText = findViewById(R.id.name_edit_txt);
        nameNoteTextView = findViewById(R.id.name_note);
        //监听输入框修改状态
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameNoteTextView.setVisibility(View.GONE);
            }
        });
        idEditText = findViewById(R.id.id_edit_txt);
        idNoteTextView = findViewById(R.id.id_card_note);
        //监听输入框修改状态
        idEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                idNoteTextView.setVisibility(View.GONE);
            }
        });

        headPhotoView = findViewById(R.id.head_photo_view);
        headNoteTextView = findViewById(R.id.head_photo_note);
        headRetryTextView = findViewById(R.id.head_photo_retry);
        idPic1View = findViewById(R.id.id_pic_1);
        pic1NoteTextView = findViewById(R.id.pic1_note);
        pic1RetryTextView = findViewById(R.id.pic1_retry);
        idPic2View = findViewById(R.id.id_pic_2);
        pic2NoteTextView = findViewById(R.id.pic2_note);
        pic2RetryTextView = findViewById(R.id.pic2_retry);
        submitButton = findViewById(R.id.submit_btn);
        failedReasonTextView.setText(response.failedReason);

        nameEditText.setText(response.name);
        idEditText.setText(response.identityCard);
        // Notes are shown only for the status code AUTHENTICATION_FAILED; any other code hides
        // them.
        if (response.nameAuthenticationStatusCode.equals("AUTHENTICATION_FAILED")) {
            nameNoteTextView.setVisibility(View.VISIBLE);
        } else {
            nameNoteTextView.setVisibility(View.GONE);
        }
        if (response.identityCardAuthenticationStatusCode.equals("AUTHENTICATION_FAILED")) {
            idNoteTextView.setVisibility(View.VISIBLE);
        } else {
            idNoteTextView.setVisibility(View.GONE);
        }

        //照片输入
        if (response.headIdentityCardPicUrlAuthenticationStatusCode.equals("AUTHENTICATION_FAILED")) {
            headNoteTextView.setVisibility(View.VISIBLE);
            headRetryTextView.setVisibility(View.VISIBLE);
            headPhotoView.setDefaultImage(response.headIdentityCardPicUrl);
        } else {
            headNoteTextView.setVisibility(View.GONE);
            headRetryTextView.setVisibility(View.GONE);
            headPhotoView.setDefaultImage(response.headIdentityCardPicUrl);
            headImageUrl = response.headIdentityCardPicUrl;
        }
        headPhotoView.setAddPhotonListener(new AddPhotonListener() {

            // The picker's result arrives in onActivityResult, which uses selectAddPhotoViewId to
            // route the chosen file back to this view for upload.
            @Override
            public void onPhotoClick() {
                headPhotoView.openLibrary();
                selectAddPhotoViewId = headPhotoView.getId();
            }

            @Override
            public void onUploadSuccess(String imgUrl) {
                headImageUrl = imgUrl;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSignatureSuccess(String imgUrl) {
            }

            @Override
            public void onFailure(String msg) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDeleteClick() {
                headImageUrl = null;
            }
        });

        // The portrait side of the ID card follows the same rules as the handheld photo, using its
        // own status code, URL field and labels.
        if (response.identityCardPicUrl1AuthenticationStatusCode.equals("AUTHENTICATION_FAILED")) {
            pic1NoteTextView.setVisibility(View.VISIBLE);
            pic1RetryTextView.setVisibility(View.VISIBLE);
            idPic1View.setDefaultImage(response.identityCardPicUrl1);
        } else {
            pic1NoteTextView.setVisibility(View.GONE);
            pic1RetryTextView.setVisibility(View.GONE);
            idPic1View.setDefaultImage(response.identityCardPicUrl1);
            idCard1ImageUrl = response.identityCardPicUrl1;
        }
        idPic1View.setAddPhotonListener(new AddPhotonListener() {

            @Override
            public void onPhotoClick() {
                selectAddPhotoViewId = idPic1View.getId();
                idPic1View.openLibrary();
            }

            @Override
            public void onUploadSuccess(String imgUrl) {
                handler.sendEmptyMessage(0);
                idCard1ImageUrl = imgUrl;
            }

            @Override
            public void onSignatureSuccess(String imgUrl) {

            }

            @Override
            public void onFailure(String msg) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDeleteClick() {
                idCard1ImageUrl = null;
            }
        });

        // The emblem side of the ID card follows the same rules, with its own status code, URL
        // field and labels.
        if (response.identityCardPicUrl2AuthenticationStatusCode.equals("AUTHENTICATION_FAILED")) {
            pic2NoteTextView.setVisibility(View.VISIBLE);
            pic2RetryTextView.setVisibility(View.VISIBLE);
            idPic2View.setDefaultImage(response.identityCardPicUrl2);
        } else {
            pic2NoteTextView.setVisibility(View.GONE);
            pic2RetryTextView.setVisibility(View.GONE);
            idPic2View.setDefaultImage(response.identityCardPicUrl2);
            idCard2ImageUrl = response.identityCardPicUrl2;
        }
        idPic2View.setAddPhotonListener(new AddPhotonListener() {

            @Override
            public void onPhotoClick() {
                selectAddPhotoViewId = idPic2View.getId();
                idPic2View.openLibrary();
            }

            @Override
            public void onUploadSuccess(String imgUrl) {
                handler.sendEmptyMessage(0);
                idCard2ImageUrl = imgUrl;
            }

            @Override
            public void onSignatureSuccess(String imgUrl) {

            }

            @Override
            public void onFailure(String msg) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDeleteClick() {
                idCard2ImageUrl = null;
            }
        });


        //接单中心
        orderCenterView = findViewById(R.id.order_center_view);
        orderCenterView.setTitleDefaultTextSize();
        // Null city or address parts become empty strings, so a missing city shows as a leading
        // space rather than the text null.
        orderCenterView.setDesc((response.cityName == null ? "" : response.cityName) + " " + (response.address == null ? "" : response.address));
        orderCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location picker with the current city name and id, each empty when
                // absent. The request code 120 is matched again in onActivityResult.
                startActivityForResult(SelectLocationActivity.getIntent(
                        AuthenticationFailedActivity.this,
                        response.cityName == null ? "" : response.cityName,
                        response.cityId != null ? response.cityId : ""),
                        120);

            }
        });
        //接单范围
        radiusEt = findViewById(R.id.order_radius_et);
        // The radius field is left empty when the server sent no radius.
        radiusEt.setText(response.serviceRadius == null ? "" : response.serviceRadius.toString());
        //对于当前工种的工作经验(recView)
        recView = findViewById(R.id.rec_view);
        // The work-experience checklist is built from CheckBoxUtils data alone; the fetched detail
        // is not passed in.
        recView.setAdapter(new CheckBoxDataAdapter(CheckBoxUtils.getDataType(CheckBoxUtils.initWorkExpData())));
        //提交审核
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first failure with a toast: name, ID
                // number, the three photos, order center, radius, then price.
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
                if (StringUtils.isEmpty(headImageUrl)) {
                    ToastUtils.toast("请上传手持身份证照片");
                    return;
                }
                if (StringUtils.isEmpty(idCard1ImageUrl)) {
                    ToastUtils.toast("请上传身份证人像面照片");
                    return;
                }
                if (StringUtils.isEmpty(idCard2ImageUrl)) {
                    ToastUtils.toast("请上传身份证国徽面照片");
                    return;
                }
                // Location fields default to the fetched detail and are all replaced when a new
                // location was picked, so the request's coordinates, ids and address always come
                // from the same source.
                BigDecimal latitude = response.latitude;
                BigDecimal longitude = response.longitude;
                String cityId = response.cityId;
                String cityName = response.cityName;
                String districtId = response.districtId;
                String address = response.address;
                if (location != null) {
                    latitude = location.latitude;
                    longitude = location.longitude;
                    cityId = location.cityId;
                    districtId = location.districtId;
                    address = location.detailAddress;
                }
                // A usable center needs both coordinates and a non-empty address.
                if (latitude == null || longitude == null || StringUtils.isEmpty(address)) {
                    ToastUtils.toast("请设置接单中心");
                    return;
                }

                String radiusStr = radiusEt.getText().toString();
                if(TextUtils.isEmpty(radiusStr)){
                    ToastUtils.toast("请输入接单半径");
                    return;
                }
                // The radius is whole kilometres from 5 to 100 inclusive. For example, 4 and 101
                // are refused, while 5 and 100 pass.
                final Integer radius = Integer.valueOf(radiusStr);
                if (radius < 5 || radius > 100) {
                    ToastUtils.toast("请输入5-100公里内的数字");
                    return;
                }
                String orderPrice = orderPriceET.getText().toString();
                if (StringUtils.isEmpty(orderPrice)) {
                    ToastUtils.toast("请输入接单价格");
                    return;
                }
                // The price is cut to whole yuan before it is checked, so "35.8" becomes "35".
                // Input such as ".5" becomes empty, which is why the emptiness check is repeated.
                if(orderPrice.contains(".")){
                    orderPrice = orderPrice.substring(0,orderPrice.indexOf("."));
                }
                if (StringUtils.isEmpty(orderPrice)) {
                    ToastUtils.toast("请输入接单价格");
                    return;
                }
                // Only multiples of 5 pass: 35 is accepted and 37 is refused.
                if (Integer.parseInt(orderPrice)%5!=0){
                    ToastUtils.toast("接单价格需以5元为单位");
                    return;
                }
                AuthenticationRequest request = new AuthenticationRequest();
                //擅长领域
                CheckBoxDataAdapter checkBoxDataAdapter = (CheckBoxDataAdapter) recView.getAdapter();
                if (checkBoxDataAdapter != null) {
                    List<CheckBoxDataAdapter.RecAdapterDataType> typeList = checkBoxDataAdapter.getDataSet();
                    StringBuilder stringBuilder = new StringBuilder();
                    String onTitle = "";
                    for (CheckBoxDataAdapter.RecAdapterDataType dataType : typeList) {
                        if (dataType.type == 2 && dataType.choose) {
                            if (!dataType.title.equals(onTitle)) {
                                if (!onTitle.equals("")) {
                                    stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), ";");
                                }
                                onTitle = dataType.title;
                                stringBuilder.append(onTitle);
                                stringBuilder.append(":");
                            }
                            stringBuilder.append(dataType.content);
                            stringBuilder.append("、");
                        }
                    }
                    // With nothing chosen, workExperience is left unset on the request.
                    if (stringBuilder.length() > 0) {
                        //删除最后一个、号
                        String workExperience = stringBuilder.substring(0, stringBuilder.length() - 1);
                        request.workExperience = workExperience;
                    }
                }
                request.name = name;
                request.identityCard = id;
                request.identityCardPicUrl1 = idCard1ImageUrl;
                request.identityCardPicUrl2 = idCard2ImageUrl;
                request.headIdentityCardPicUrl = headImageUrl;
                // The price and radius are parsed from the text just validated; the price is the
                // truncated whole-yuan value.
                request.artisanServicePrice = new BigDecimal(orderPrice);
                request.serviceRadius = Integer.valueOf(radiusStr);
                request.address = address;
                request.latitude = latitude;
                request.longitude = longitude;
                request.cityId = cityId;
                request.districtId = districtId;
                NetworkManager.getInstance(AuthenticationFailedActivity.this).authenticateModify(request, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.toast("提交成功");
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // resubmission went through, and then the screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        // On failure the screen stays open with all inputs intact, so the user can
                        // submit again.
                        NetworkManager.HandleNetworkException(AuthenticationFailedActivity.this, error);
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 120 is the location picker started from the order-center row; every other
        // code is treated as an image-picker result.
        if (requestCode == 120) {
            //获取接单中心
            if (data != null) {
                // The picked location is kept for submit and shown as the city name plus the
                // detailed address.
                SelectLocationActivity.Location location = (SelectLocationActivity.Location) data.getSerializableExtra("key_location");
                this.location = location;
                orderCenterView.setDesc(location.cityName + " " + location.detailAddress);
            }
        } else {
            // Only the first returned path is used. It is uploaded by whichever photo view was
            // clicked last, and the outcome comes back through that view's listener.
            List<String> photos = ImageTools.handleActivityResultP(this, requestCode, resultCode, data);
            if (photos != null && photos.size() > 0) {
                String photoPath = photos.get(0);
                //开启上传
                switch (selectAddPhotoViewId) {
                    case R.id.head_photo_view:
                        headPhotoView.startUpload(photoPath);
                    break;
                    case R.id.id_pic_1:
                        idPic1View.startUpload(photoPath);
                        break;
                    case R.id.id_pic_2:
                        idPic2View.startUpload(photoPath);
                        break;
                }
            }
        }
    }
}
