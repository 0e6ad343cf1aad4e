/*
 * Edits either the base install price or the remote fee of one extra area, selected by the
 * otherArea extra. afterCreate reads the extras and builds the static view, then starts two
 * independent requests: the price detail (remaining edits, current price, limits) and the
 * authentication status. commit checks the remaining edits, the number format and the limits. If
 * the price is unchanged the screen just closes, and if it goes over a limit a dialog routes the
 * user to WeChat to negotiate. Otherwise the new price goes to one of two endpoints. The field
 * defaults apply until the detail response replaces them.
 */
package com.quavora.artisan.ui.activity.price;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.quavora.artisan.databinding.ActivityOrderPriceModifyBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.request.price.GetServicePriceRequest;
import com.quavora.artisan.request.price.ModifyOtherAreaPriceRequest;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.artisan.response.price.GetServicePriceDetailResponse;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;

/**
 * 接单价格
 */
public class OrderPriceModifyActivity extends BaseActivity {

    public ActivityOrderPriceModifyBinding mBinding;
    /**
     * Until updateView runs, commit allows edits based on this default count.
     */
    public Integer modifyCount = 2;  //剩余修改次数
    public BigDecimal normalInstallPrice = BigDecimal.ZERO;//上门安装价格
    public BigDecimal distanceAreaPrice = BigDecimal.ZERO; //非常用地址价格
    /**
     * Both caps are defaults that commit uses only until updateView copies the server limits over
     * them.
     */
    public BigDecimal maxInstallPrice = new BigDecimal(200);//上门安装价格上限
    public BigDecimal maxDistanceAreaPrice = new BigDecimal(300);//非常用地址价格上限

    /**
     * Read by updateView for leader and account type and by jumpToWeChat for contact details.
     */
    public ArtisanAccount artisanAccount; //缓存一份 后面判断
    public boolean otherArea; //是否扩展区域

    /**
     * Stays null until the authentication request succeeds, so commit treats a failed or pending
     * request as not AUTHENTICATING.
     */
    public String authenticationStatus; //巧手的认证状态

    public Integer areaId;

    /**
     * Install-price callers pass false and a null areaId.
     */
    public static void start(Context context, boolean distanceArea, Integer areaId) {
        Intent intent = new Intent(context, OrderPriceModifyActivity.class);
        intent.putExtra("otherArea", distanceArea);
        intent.putExtra("areaId", areaId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_price_modify);

        otherArea = getIntent().getBooleanExtra("otherArea", false);
        // When no id was supplied, getIntExtra falls back to 0.
        areaId = getIntent().getIntExtra("areaId", 0);

        initView();
        artisanAccount = ArtisanAccount.getInstance();
        // The two requests run concurrently, so commit can run before either answers and then uses
        // the field defaults.
        getServicePriceDetail();
        getArtisanAuthenticationDetail();
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    public final void getServicePriceDetail() {
        showLoading(null);
        GetServicePriceRequest request = new GetServicePriceRequest();
        request.distanceArea = otherArea;
        request.distanceAreaPriceId = areaId;
        // The mode flag and area id tell the server whether to return the install price or one
        // area's remote fee.
        RetrofitManager.getInstance().create(PriceService.class).getServicePriceDetail(request).enqueue(new ServiceCallBack<GetServicePriceDetailResponse>() {
            @Override
            public void success(GetServicePriceDetailResponse response) {
                hideLoading();
                updateView(response);
            }

            @Override
            public void error(APIError e) {
                hideLoading();
                ToastUtils.toast(e.message);
            }
        });
    }

    public final void getArtisanAuthenticationDetail() {
        NetworkManager.getInstance(this).getAuthenticationDetail(new RequestListener<AuthenticationDetailResponse>() {
            @Override
            public void onFailed(VolleyError error) {
            }

            @Override
            public void onSuccess(AuthenticationDetailResponse response) {
                authenticationStatus = response.statusCode;
            }
        });
    }

    public final void initView() {
        SpannableStringBuilder promptSpan = new SpannableStringBuilder();
        StyleUtils.textColor(promptSpan, "*", Color.RED);
        // A red asterisk comes first, then the label for the current mode.
        mBinding.pricePrompt.setText(promptSpan.append(otherArea ? "增加远程费价格：" : "接单价格："));
        //区分 浮点数 还是 int数
        mBinding.price.setInputType(otherArea ? (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) : InputType.TYPE_CLASS_NUMBER);

        // Base install price info is shown only in remote-fee mode, where commit adds that price
        // to the fee when it checks the cap.
        mBinding.installPriceShow.setVisibility(otherArea ? View.VISIBLE : View.GONE);
        mBinding.btnCommit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commit();
                    }
                }
        );

        // Without LinkMovementMethod the clickable span built below would not receive taps.
        mBinding.jumpToH5Prompt.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tv = mBinding.jumpToH5Prompt;
        SpannableStringBuilder spanStr = new SpannableStringBuilder("接单价格越低，派单优先级越高，成为平台");
        StyleUtils.addClickableSpan(spanStr, "合伙人/服务商", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The artisan id is appended to the page address so the page shows that artisan's
                // application.
                WebActivity.Start(OrderPriceModifyActivity.this, WebPage.COOPERATION_INSTRUCTION + ArtisanAccount.getInstance().getArtisanId(), "合伙人/服务商说明", "申请");
            }
        });
        spanStr.append("获得最高派单权益，您的派单优先级：");
        tv.setText(spanStr);
    }

    public final void updateView(GetServicePriceDetailResponse response) {

        modifyCount = response.getPriceModifyNumber();
        normalInstallPrice = response.normalInstallPrice;
        // A missing fee is treated as zero so the compareTo checks in commit work for an area with
        // no fee yet.
        distanceAreaPrice = response.distanceAreaPrice == null ? BigDecimal.ZERO : response.distanceAreaPrice;
        maxInstallPrice = response.maxInstallPrice;
        maxDistanceAreaPrice = response.maxDistanceAreaPrice;

        TextView mCount = mBinding.modifyCount;
        SpannableStringBuilder prompt = new SpannableStringBuilder();
        StyleUtils.textColor(prompt, "本月还可修改" + modifyCount + "次价格", Color.RED);
        mCount.setText(prompt);
        String oldPrice = response.normalInstallPrice.toString();
        String newPrice;
        //接单价格去掉小数部分，按整数显示
        if (oldPrice.contains(".")) {
            // This truncates and does not round: "85.00" shows as "85" and "85.90" also shows as
            // "85".
            newPrice = oldPrice.substring(0, oldPrice.indexOf("."));
        } else {
            newPrice = oldPrice;
        }
        // Remote fees keep their decimals, since BigDecimal's string form is shown as is.
        mBinding.price.setText(otherArea ? ("" + distanceAreaPrice) : newPrice);
        mBinding.installPrice.setText(response.getNormalInstallPricePrompt());
        // Partner leaders get a fixed 8 and provider leaders a fixed 10, CROWDSOURCE uses the
        // server's assign level, and any other type leaves the score unset.
        if ("PARTNER_LEADER".equals(artisanAccount.getArtisanLeaderType())) {
            mBinding.priorityScore.setScoreValue(8F, "高于众包");
        } else if ("SERVICE_PROVIDER_LEADER".equals(artisanAccount.getArtisanLeaderType())) {
            mBinding.priorityScore.setScoreValue(10F, "最高优先级");
        } else if ("CROWDSOURCE".equals(artisanAccount.getAccountType()))
            mBinding.priorityScore.setScoreValue(response.getAssignLevel().floatValue());
    }

    /**
     * 跳转到微信
     */
    public final void jumpToWeChat() {
        AccountDetail account = artisanAccount.getAccount();
        // The feedback text copied is mobile, name and a fixed note joined by "+", for pasting
        // into the WeChat account.
        SystemUtils.copyToClipboard(OrderPriceModifyActivity.this, account.mobile + "+" + account.name + "+合作价格协商请反馈区域运营");
        // The toast depends on whether Router managed to open WeChat.
        if (Router.jumpToWechat(OrderPriceModifyActivity.this)) {
            ToastUtils.toast("反馈内容已经复制到剪贴板，请通过【示例公众号】微信公众号粘贴反馈客服");
        } else {
            ToastUtils.toastMiddle("跳转失败");
        }
    }

    /**
     * 点击提交价格 在提交前经过校验 ；
     */
    public final void commit() {
        // The remaining-edit check runs before any input is parsed.
        if (modifyCount <= 0) {
            ToastUtils.toast("本月修改次数已用完，无修改次数");
            return;
        }
        String priceText = mBinding.price.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(priceText) || priceText.equals("")) {
            ToastUtils.toast("请填写金额");
            return;
        }
        //校验数字格式：接单价格只能是int类型 ，远程费价格可以是浮点
        if (!otherArea) {
            try {
                // The parse only validates: "85.5" throws and gets the integer message.
                int price = Integer.parseInt(priceText);
            } catch (NumberFormatException e) {
                ToastUtils.toast("接单价格必须是整数,不能有小数点");
                return;
            }

            //校验接单价格是5元的倍数
            if (Integer.parseInt(priceText) % 5 != 0) {
                ToastUtils.toast("接单价格需以5元为单位");
                return;
            }
        } else {
            try {
                // Accepts decimal text such as "12.50" and rejects text such as "12.5.0".
                BigDecimal price = new BigDecimal(priceText);
            } catch (NumberFormatException e) {
                ToastUtils.toast("请输入正确的金额");
                return;
            }
        }

        final BigDecimal newPrice = new BigDecimal(priceText);
        // compareTo ignores scale, so "30" equals 30.00; an unchanged price closes with a success
        // toast without sending a request.
        if ((!otherArea && newPrice.compareTo(normalInstallPrice) == 0) || (otherArea && newPrice.compareTo(distanceAreaPrice) == 0)) {
            ToastUtils.toast("修改成功");
            finish();
            return;
        }
        //超过平台的服务费定价(上门服务费和远程费)，或者当前价格已经超过平台标准提升价格需做平台标准协商
        if ((!otherArea && (newPrice.compareTo(maxInstallPrice) == 1 || newPrice.compareTo(normalInstallPrice) == 1 && (!"AUTHENTICATING".equals(authenticationStatus) || BigDecimal.ZERO.compareTo(normalInstallPrice) != 0)))
                || (otherArea && (newPrice.add(normalInstallPrice).compareTo(maxDistanceAreaPrice) == 1 || newPrice.compareTo(distanceAreaPrice) == 1))) {
            // The dialog opens in install mode when the price is over the cap, or when it rises
            // above the current price, unless status is AUTHENTICATING and the current price is
            // zero. Example: current 0 while authenticating, new 60, cap 200, so it is submitted;
            // current 80, new 90, so the dialog opens. In remote mode, fee plus install price over
            // the cap triggers it (100 + 250 = 350 > 300), and so does any raise of the fee.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("设置价格超过平台服务费标准，需通过公众号联系运营协商修改")
                    .setPositiveButton("现在协商", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jumpToWeChat();
                        }
                    }).setNegativeButton("暂不修改", null).show();
            // Returning here leaves the price unchanged, and negotiation happens outside the app.
            return;
        }

        showLoading(null);
        // The same callback serves both endpoints.
        ServiceCallBack<BaseResponse> call = new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                hideLoading();
                ToastUtils.toast("修改成功");
                if (!otherArea) {
                    // Only install-price changes post UserProfileChanged; remote-fee changes do
                    // not.
                    EventManager.getInstance().post(new EventConsts.UserProfileChanged());
                }
                finish();
            }

            @Override
            public void error(APIError e) {
                hideLoading();
                ToastUtils.toast(e.message);
            }
        };
        ModifyOtherAreaPriceRequest request;
        if (otherArea) {
            request = new ModifyOtherAreaPriceRequest();
            request.id = areaId;
            request.distancePrice = newPrice;
            RetrofitManager.getInstance().create(PriceService.class).modifyOtherAreaPrice(request).enqueue(call);
        } else {
            // The install price is sent as the bare value, and areaId is not part of this request.
            RetrofitManager.getInstance().create(PriceService.class).modifyInstallPrice(newPrice).enqueue(call);
        }
    }
}
