/*
 * Lets an artisan add an extra service area with a remote-service surcharge. On start it loads the
 * province, city and district tree and the current price detail. The user picks a district in a
 * three-level picker, can pick a street from a dialog, and types a fee. Each choice is written
 * straight into the shared request, and mDistrictId must be set before a street lookup or a submit
 * can go ahead. On commit the fee is added to the normal install price: if the sum is above the
 * platform maximum, a dialog offers to contact operations instead; otherwise the request is posted
 * and the screen closes on success.
 */
package com.quavora.artisan.ui.activity.price;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityAddOrderServiceAreaBinding;
import com.quavora.artisan.net.LocationService;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.request.price.AddOtherServiceAreaRequest;
import com.quavora.artisan.request.price.GetServicePriceRequest;
import com.quavora.artisan.response.location.LocationResponse;
import com.quavora.artisan.response.location.StreetsResponse;
import com.quavora.artisan.response.location.vo.City;
import com.quavora.artisan.response.location.vo.Province;
import com.quavora.artisan.response.location.vo.ResourceVO;
import com.quavora.artisan.response.price.GetServicePriceDetailResponse;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddOrderServiceAreaActivity extends BaseActivity{

    public ActivityAddOrderServiceAreaBinding mBinding;
    /**
     * These three lists run in parallel and are indexed by picker positions: cityItems.get(p)
     * holds the cities of province p, and districtItems.get(p).get(c) holds the districts of city
     * c in that province. They stay empty until a location load succeeds.
     */
    public List<Province> provinceItems = new ArrayList<>();
    public List<List<City>> cityItems = new ArrayList<>();
    public List<List<List<ResourceVO>>> districtItems = new ArrayList<>();

    /**
     * Picks from the picker and the street dialog are written here as they happen. distancePrice
     * is filled in only at submit time.
     */
    public AddOtherServiceAreaRequest request = new AddOtherServiceAreaRequest();
    /**
     * Set only when a district is picked, so an empty value means nothing has been chosen yet.
     */
    public String mDistrictId;
    /**
     * Stays null until the price detail arrives. The commit check reads normalInstallPrice and
     * maxDistanceAreaPrice from it.
     */
    public GetServicePriceDetailResponse mResponse;

    @Override
    public int getLayoutId() {
        // The content view is set through data binding in afterCreate rather than by a layout id.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The binding must exist first, because every later step reads and writes views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_order_service_area);
        //获取服务地区
        getLocationData();
        // Both startup requests run at once, and each one shows and hides the loading indicator on
        // its own.
        showLoading(null);
        RetrofitManager.getInstance().create(PriceService.class)
                .getServicePriceDetail(new GetServicePriceRequest(false))
                .enqueue(new ServiceCallBack<GetServicePriceDetailResponse>() {
                    @Override
                    public void success(GetServicePriceDetailResponse response) {
                        hideLoading();
                        mResponse = response;
                        // The response is kept for the price-limit check at commit; only its
                        // prompt text is shown here.
                        mBinding.installPriceEt.setText(mResponse.getNormalInstallPricePrompt());
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                        // Without this response the commit check has no limits to compare against,
                        // so the screen closes.
                        finish();
                    }
                });

        // Each required-field label starts with a red asterisk.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleUtils.textColor(builder, "*", Color.RED);
        builder.append("请选择服务地区：");
        mBinding.serviceAreaHint.setText(builder);

        builder = new SpannableStringBuilder();
        StyleUtils.textColor(builder,"*",Color.RED);
        builder.append("增加远程费价格：¥");
        mBinding.servicePriceHint.setText(builder);

        mBinding.serviceAreaStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Streets are fetched by district id, so a district has to be picked first.
                if (TextUtils.isEmpty(mDistrictId)) {
                    ToastUtils.toast("请先选择地区");
                    return;
                }

                showLoading(null);

                RetrofitManager.getInstance().create(LocationService.class)
                        .getStreetByDistrictId(mDistrictId)
                        .enqueue(new ServiceCallBack<StreetsResponse>(){

                            @Override
                            public void success(StreetsResponse response) {
                                hideLoading();

                                if (response.streets!=null && response.streets.size()>0) {
                                    List<String> data = new ArrayList<>();
                                    // A placeholder entry goes in at index 0. If it is chosen,
                                    // openStreetDialog turns it into an empty street.
                                    data.add("请选择街道");
                                    data.addAll(response.streets);
                                    openStreetDialog(data);
                                } else {
                                    ToastUtils.toast("数据错误");
                                }
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast("获取街道列表失败！" + error.message);
                            }
                        });
            }
        });

        //地区选择
        mBinding.serviceArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The startup load may have failed or not finished yet. In that case the tree is
                // fetched again and the picker opens; otherwise the cached lists are reused.
                if (provinceItems == null || provinceItems.size() == 0) {
                    //直接获取县区数据
                    showLoading(null);
                    RetrofitManager.getInstance()
                            .create(LocationService.class)
                            .getLocationData()
                            .enqueue(new ServiceCallBack<LocationResponse>() {
                                @Override
                                public void success(LocationResponse response) {
                                    hideLoading();
                                    response.initData();
                                    provinceItems = response.getProvinceItems();
                                    cityItems = response.getCityItems();
                                    districtItems = response.getDistrictItems();
                                    setupOptionsPicker();
                                }

                                @Override
                                public void error(APIError error) {
                                    hideLoading();
                                    ToastUtils.toast(error.message);
                                }
                            });
                } else {
                    setupOptionsPicker();
                }
            }
        });

        //提交
        mBinding.btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //基本合法性检查
                if (TextUtils.isEmpty(mBinding.serviceAreaName.getText()) || TextUtils.isEmpty(mDistrictId)) {
                    ToastUtils.toast("请选择服务地区");
                    return;
                }

                String distanceServicePrice = mBinding.distanceServicePrice.getText().toString();
                if(TextUtils.isEmpty(distanceServicePrice) || distanceServicePrice.equals("")){
                    ToastUtils.toast("请填写远程费价格");
                    return;
                }

                BigDecimal distancePrice;
                // Input that is not a number, such as "12a", is rejected with the same message as
                // an empty field.
                try {
                    distancePrice = new BigDecimal(distanceServicePrice);
                } catch (NumberFormatException e) {
                    ToastUtils.toast("请填写远程费价格");
                    return;
                }
                // Example: normal price 100, fee 30, maximum 120 gives 130, and compareTo returns
                // 1, so the dialog appears and nothing is sent. A fee of 20 gives exactly 120,
                // compareTo returns 0, and the submit goes ahead.
                if (mResponse.normalInstallPrice.add(distancePrice).compareTo(mResponse.maxDistanceAreaPrice) == 1){
                    new AlertDialog.Builder(AddOrderServiceAreaActivity.this)
                            .setTitle("提示")
                            .setMessage("设置价格超过平台服务费标准，需通过公众号联系运营协商修改")
                            .setPositiveButton("现在协商", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    jumpToWeChat();
                                }
                            })
                            .setNegativeButton("暂不修改", null)
                            .create()
                            .show();
                    return;
                }

                //提交
                request.distancePrice = distanceServicePrice;
                showLoading(null);
                RetrofitManager.getInstance()
                        .create(PriceService.class)
                        .addOtherServiceArea(request)
                        .enqueue(new ServiceCallBack<BaseResponse>(){

                            @Override
                            public void success(BaseResponse response) {
                                hideLoading();
                                ToastUtils.toast("添加成功");
                                // The screen closes only on success. On error the user stays here
                                // with the inputs intact and can retry.
                                finish();
                            }

                            @Override
                            public void error(APIError error) {
                                hideLoading();
                                ToastUtils.toast(error.message);
                            }
                        });
            }
        });
    }

    /**
     * Builds a fresh picker from the cached lists each time it is called. The selection callback
     * turns the three positions back into labels and ids through those same lists.
     */
    public final void setupOptionsPicker() {
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this
                , new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int provincePos, int cityPos, int districtPos, View v) {
                // Each position indexes one level deeper, so the lists must keep their nested
                // parallel shape for these lookups to line up.
                request.provinceName = provinceItems.get(provincePos).label;
                request.provinceId = provinceItems.get(provincePos).value;
                request.cityName = cityItems.get(provincePos).get(cityPos).label;
                request.cityId = cityItems.get(provincePos).get(cityPos).value;
                request.districtName = districtItems.get(provincePos).get(cityPos).get(districtPos).label;
                request.districtId = districtItems.get(provincePos).get(cityPos).get(districtPos).value;

                // The names are joined with no separator for display.
                String text = request.provinceName + request.cityName + request.districtName;
                mBinding.serviceAreaName.setText(text);

                mDistrictId = request.districtId;
                // The chosen street belongs to the previous district, so it is cleared
                // whenever a new district is picked.
                mBinding.serviceAreaStreet.setText("");
                // The field and the request are cleared as well as the view, so a street from the
                // old district cannot be submitted.
                streetName = "";
                request.streetName = "";
            }
        }).build();

        // All three levels are passed together so the picker can link them: choosing a province
        // limits the cities, and a city limits the districts.
        pickerView.setPicker(provinceItems, cityItems, districtItems);
        pickerView.show();
    }

    /**
     * Only fills the cache and does not open the picker. The area click handler opens the picker
     * itself after its own load.
     */
    public final void getLocationData() {
        showLoading(null);
        RetrofitManager.getInstance()
                .create(LocationService.class)
                .getLocationData()
                .enqueue(new ServiceCallBack<LocationResponse>() {
                    @Override
                    public void success(LocationResponse response) {
                        hideLoading();
                        response.initData();
                        provinceItems = response.getProvinceItems();
                        cityItems = response.getCityItems();
                        districtItems = response.getDistrictItems();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }

    /**
     * Written by the street dialog and reset by the picker whenever the district changes.
     */
    public String streetName;
    public final void openStreetDialog(List<String> data) {
        // setItems needs an array. The callback reads the same array, so which maps straight to
        // the tapped entry.
        final String[] streets = data.toArray(new String[data.size()]);
        new AlertDialog.Builder(this)
                .setItems(streets, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        streetName = streets[which];
                        // Choosing the placeholder leaves the street empty, so the request carries
                        // no street.
                        if("请选择街道".equals(streetName)){
                            streetName = "";
                        }
                        mBinding.serviceAreaStreet.setText(streetName);
                        request.streetName = streetName;
                    }
                }).show();
    }

    /**
     * Copies a feedback text to the clipboard, made of the account mobile, the account name and a
     * fixed note joined with '+'. It then tries Router.jumpToWechat and shows a toast that depends
     * on whether that call succeeded.
     */
    public final void jumpToWeChat(){
        AccountDetail detail = ArtisanAccount.getInstance().getAccount();
        SystemUtils.copyToClipboard(this,detail.mobile + '+' + detail.name + "+合作价格协商请反馈区域运营");
        if (Router.jumpToWechat(this)) {
            ToastUtils.toast("反馈内容已经复制到剪贴板，请通过【示例平台】微信公众号粘贴反馈客服");
        } else {
            ToastUtils.toastMiddle("跳转失败");
        }
        // The screen closes whether or not the jump worked, and the area is not submitted.
        finish();
    }
}
