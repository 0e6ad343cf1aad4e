/*
 * Runs the pre-installation check screen for one order: it shows check items and serial-number
 * slots loaded from two merged network calls, then checks the worker's input and submits it.
 * afterCreate reads the order and sets up the view model. It then subscribes to the merged calls,
 * whose results go to the two dealResponse overloads, and wires the submit button. Checked item
 * names build up in checkEnvItems through checkbox listeners. On submit, checkData fills an
 * EnvCheckRequest from the views or stops at the first missing upload, and commit sends it and
 * closes the screen on success.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCheckEnvBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.EnvCheckRequest;
import com.quavora.artisan.response.GetEvnCheckRequest;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.ProductQrItemResponse;
import com.quavora.artisan.response.ServingEnvContentItemResponse;
import com.quavora.artisan.response.vo.EnvCheckItemVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.SerialNumberVO;
import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;
import com.quavora.artisan.ui.vm.CheckEnvVm;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.AddSnView;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CheckEnvActivity extends BaseActivity {

    /**
     * Order being checked; it is read from the launching intent and replaced if an
     * OrderDetailV2Response arrives, so submits use the latest copy.
     */
    public Order mOrder;
    public ActivityCheckEnvBinding mBinding;
    /**
     * Names of the currently checked check items, kept in step by each checkbox listener and
     * passed by reference as the request's envCheckItems; a name shared by two checkboxes appears
     * once per checked box.
     */
    public List<String> checkEnvItems = new ArrayList<>();

    /**
     * The order travels under "KEY_ORDER" and is read back with getSerializableExtra, so Order
     * must be Serializable.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, CheckEnvActivity.class);
        intent.putExtra("KEY_ORDER", order);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The content view is set here through data binding rather than through getLayoutId, which
        // returns -1.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_env);
        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER");
        // Without an order there is nothing to check, so the screen closes before any view model
        // or request is built.
        if (mOrder == null) {
            finish();
            return;
        }

        CheckEnvVm vm = new CheckEnvVm();
        vm.order = mOrder;
        mBinding.setVm(vm);

        //显示订单异常填写按钮
        if (OrderProcessor.showOrderInterruptBtn(mOrder.products, mOrder.statusCode)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.interrupt_fragment, OrderInterruptFragment.getInstance(mOrder.orderId,
                    mOrder.authenticationMerchantName,mOrder.customerPayment,mOrder.maintainAndDetectionOrder(),mOrder.needReminderCheck));
            transaction.commitAllowingStateLoss();
        } else {
            mBinding.orderInterruptSelector.setVisibility(View.GONE);
            //不需要填写的话，直接设置为可安装状态
            mBinding.getVm().canInstall.set(true);
        }

        // pic10 is the optional protective-mat QR slot; checkData reads its picture and code when
        // visible but never requires them.
        mBinding.pic10.setSnTitle("扫描防护垫二维码");
        mBinding.pic10.getSnCodeTv().setText("成功扫描易安安全防护垫上的二维码，可获得加分。安装防护垫可在易安师傅微信公众号内购买(非必传)");
        mBinding.pic10.setShowExSnPic(false);
        mBinding.pic10.setHideCode(true);
        mBinding.pic10.setWhiteSn(true);
        // Service providers see no check-item container, and the submit handler likewise skips the
        // "choose a check item" rule for them.
        if (ArtisanAccount.getInstance().isServiceProvider()){
            mBinding.envCheckContainer.setVisibility(View.GONE);
        }

        final GetEvnCheckRequest request = new GetEvnCheckRequest();
        // The check items are asked for per serving id of the order.
        request.productCategoryServingIds = mOrder.getServingIdSet();

        // merge emits results from both calls as each arrives, in no fixed order, so onNext tells
        // them apart by type and each branch fills its own part of the layout.
        Observable.merge(
                RetrofitManager.getInstance().create(OrderService.class).getEnvCheckItem(request),
                RetrofitManager.getInstance().create(OrderService.class).getQrItem(mOrder.orderId)

        ).compose(new NetTransformer<>()).subscribe(new RxNetSubcriber<Object>() {

            public boolean hasSnAndLockPicture;

            @Override
            public void onSubscribe(Disposable d) {
                showLoading(null);
            }

            @Override
            public void onNext(Object o) {

                if (o instanceof ServingEnvContentItemResponse) {
                    ServingEnvContentItemResponse response = (ServingEnvContentItemResponse) o;
                    dealResponse(response);
                } else if (o instanceof ProductQrItemResponse) {
                    ProductQrItemResponse response = (ProductQrItemResponse) o;
                    dealResponse(response);

                    hasSnAndLockPicture = response.hasSnAndLockPicture;
                    // 二维码网络返回之后才知道是否需要上传门锁照片,所以这里 DataBind
                    mBinding.getVm().hasSnAndLockPicture = hasSnAndLockPicture;

                } else if (o instanceof OrderDetailV2Response) {
                    OrderDetailV2Response response = (OrderDetailV2Response) o;
                    // Both the view model and mOrder are pointed at the returned order so binding
                    // and later submits agree.
                    Order order = mBinding.getVm().order = response.orderVO;
                    mOrder = order;
                }
            }

            @Override
            public void onError(String msg) {
                // Any failure of either call closes the screen, since the form cannot be built
                // without both results.
                hideLoading();
                ToastUtils.toast(msg);
                finish();
            }

            @Override
            public void onComplete() {
                // Setting the same view model again makes the binding re-read fields assigned
                // directly in onNext, such as hasSnAndLockPicture.
                mBinding.setVm(mBinding.getVm());
                hideLoading();
            }
        });

        mBinding.checkEnvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EnvCheckRequest request = new EnvCheckRequest();
                // The note is trimmed, so a note of only spaces is sent as an empty string.
                String note = mBinding.checkEnvNote.getText().toString().trim();
                request.orderId = mOrder.orderId;
                request.note = note;
                request.envCheckItems = checkEnvItems;
                boolean isServiceProvider = ArtisanAccount.getInstance().isServiceProvider();
                // getChildCount also counts the header TextViews, so the rule applies whenever any
                // serving returned items or headers and nothing is checked.
                if (!isServiceProvider && mBinding.checkEnvItem.getChildCount() > 0 &&
                        request.envCheckItems.size() == 0) {
                    ToastUtils.toast("请选择安检项");
                    return;
                }
                if (!checkData(request)) {
                    return;
                }
                // For orders whose old part goes back to the merchant, the request is sent only
                // after the worker taps the dialog's button.
                if (mOrder.oldPartBackToMerchant){
                    new AlertDialog.Builder(CheckEnvActivity.this)
                       .setTitle("提示")
                       .setMessage("当前的旧件需要寄回至商家指定的地址，旧件寄回后，选择当前工单添加需要寄回的旧件信息。")
                       .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               commit(request);
                           }
                       }).show();
                }else {
                    commit(request);
                }
            }
        });
    }

    public final void dealResponse(ServingEnvContentItemResponse response) {
        List<EnvCheckItemVO> envCheckItemVOS = response.envCheckItemVOS;
        // For each serving a header row is added, then one checkbox per item name; the listener
        // captures name so checking adds it and unchecking removes one copy.
        for (final EnvCheckItemVO envCheckItemVO : envCheckItemVOS) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_check_item_header, null);
            textView.setText(envCheckItemVO.servingName + "检查项");
            mBinding.checkEnvItem.addView(textView);
            for (final String name : envCheckItemVO.items) {
                View view = LayoutInflater.from(CheckEnvActivity.this).inflate(R.layout.layout_check_item, null);
                final CheckBox checkBox = view.findViewById(R.id.check_env_item_option);
                checkBox.setText(name);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checkEnvItems.add(name);
                        } else {
                            checkEnvItems.remove(name);
                        }
                    }
                });
                mBinding.checkEnvItem.addView(view);
            }
        }
    }

    public final void dealResponse(ProductQrItemResponse response) {
        // The server prompt replaces the layout's default text only when it is non-empty.
        if (!TextUtils.isEmpty(response.serialNumberPrompt)) {
            mBinding.snPrompt.setText(response.serialNumberPrompt);
        }
        // 如果是更换锁具新品，会多出一个旧件二维码，所有其实是多出 replaceLockProductCount * 2 旧件
        int viewCount = response.count - response.replaceLockProductCount + response.replaceLockProductCount * 2;
        // When the server asks for a combined serial-number and lock picture, the side photo and
        // the serial-number card are hidden and no slots are made.
        if (response.hasSnAndLockPicture) {
            mBinding.pic1.setVisibility(View.GONE);
            mBinding.snCardContainer.setVisibility(View.GONE);

            viewCount = 0;
        }
        for (int i = 0; i < viewCount; i++) {
            AddSnView addSnView = new AddSnView(this);
            addSnView.setSnRules(response.snRules);
            // Slots from count - replaceLockProductCount onward are replacement slots. The first
            // half is the faulty part and the last replaceLockProductCount slots are the new part.
            // With the example above, i=2 is faulty (2 < 3) and i=3 is new. The Boolean tag
            // becomes newProduct in checkData.
            if (i >= response.count - response.replaceLockProductCount) {
                boolean isNewLock = i >= viewCount - response.replaceLockProductCount;
                addSnView.setSnTitle(isNewLock ? "新品" : "故障品");
                addSnView.setTag(isNewLock);
            }

            // 显示尾号
            if (i == 0 && !TextUtils.isEmpty(response.originalSnCode)) {
                addSnView.setSnTitle(addSnView.getSnTitle() + " 尾号为" + response.originalSnCode);
                addSnView.setSnLastCode(response.originalSnCode);
            }
            //绿米订单
            addSnView.setShowExSnPic(mBinding.getVm().isGreenMi());
            mBinding.qrContainer.addView(addSnView);
        }
        // With no products to scan, the prompt and slot container are hidden even if replacement
        // slots were made.
        if (response.count <= 0) {
            mBinding.snPrompt.setVisibility(View.GONE);
            mBinding.qrContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * Returns false after showing a toast for the first missing required input; on true the
     * request holds serial numbers and every visible picture URL.
     */
    public final boolean checkData(EnvCheckRequest request) {
        // The list is rebuilt on each call, so pressing submit again after a failed check does not
        // repeat entries.
        request.serialNumbers = new ArrayList<>();
        if (mBinding.qrContainer.getChildCount() > 0) {
            for (int i = 0; i < mBinding.qrContainer.getChildCount(); i++) {
                View view = mBinding.qrContainer.getChildAt(i);
                if (view instanceof AddSnView) {
                    AddSnView addSnView = (AddSnView) view;
                    // Every slot needs an uploaded picture; the scanned content may still be
                    // empty.
                    if (TextUtils.isEmpty(addSnView.getUrl())) {
                        ToastUtils.toast("请上传" + addSnView.getSnTitle());
                        return false;
                    }
                    SerialNumberVO vo = new SerialNumberVO();
                    vo.serialNumber = addSnView.getContent();
                    vo.serialNumberPictureUrl = addSnView.getUrl();
                    // Only replacement slots carry a tag, so newProduct stays at its default for
                    // ordinary slots.
                    if (addSnView.getTag() != null) {
                        vo.newProduct = (Boolean)addSnView.getTag();
                    }
                    request.serialNumbers.add(vo);
                }
            }
        }

        /* 客户安装情况：显示时必须勾选 **/
        if (mBinding.installConditionStatus.getVisibility() == View.VISIBLE &&
                mBinding.installConditionStatus.getCheckedRadioButtonId() == -1) {
            ToastUtils.toast("请勾选客户安装情况");
            return false;
        }

        // Each of pic1 to pic9 is required only while visible, so visibility set by the layout or
        // by dealResponse decides which photos are needed.
        if (mBinding.pic1.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic1.getUrl())) {
                ToastUtils.toast("请上传门锁侧面");
                return false;
            }
            request.customerEnvBeforePicUrl1 = mBinding.pic1.getUrl();
        }
        if (mBinding.pic2.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic2.getUrl())) {
                ToastUtils.toast("请上传通电检测照片");
                return false;
            }
            request.customerEnvBeforePicUrl2 = mBinding.pic2.getUrl();
        }
        if (mBinding.pic3.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic3.getUrl())) {
                ToastUtils.toast("请上传门锁配件摆放照片");
                return false;
            }
            request.customerEnvBeforePicUrl3 = mBinding.pic3.getUrl();
        }
        if (mBinding.pic4.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic4.getUrl())) {
                ToastUtils.toast("请上传风险告知书");
                return false;
            }
            request.customerEnvBeforePicUrl4 = mBinding.pic4.getUrl();
        }
        if (mBinding.pic5.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic5.getUrl())) {
                ToastUtils.toast("请上传商品包装照片");
                return false;
            }
            request.customerEnvBeforePicUrl5 = mBinding.pic5.getUrl();
        }
        if (mBinding.pic6.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic6.getUrl())) {
                ToastUtils.toast("请上传前后面板、锁体、其他配件");
                return false;
            }
            request.customerEnvBeforePicUrl6 = mBinding.pic6.getUrl();
        }
        if (mBinding.pic7.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic7.getUrl())) {
                ToastUtils.toast("请上传旧锁");
                return false;
            }
            request.customerEnvBeforePicUrl7 = mBinding.pic7.getUrl();
        }
        if (mBinding.pic8.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic8.getUrl())) {
                ToastUtils.toast("请上传故障图一");
                return false;
            }
            request.customerEnvBeforePicUrl8 = mBinding.pic8.getUrl();
        }
        if (mBinding.pic9.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.pic9.getUrl())) {
                ToastUtils.toast("请上传故障图二");
                return false;
            }
            request.customerEnvBeforePicUrl9 = mBinding.pic9.getUrl();
        }
        /* 防护垫照片和二维码非必传 */
        if (mBinding.pic10.getVisibility() == View.VISIBLE) {
            request.customerEnvBeforePicUrl10 = mBinding.pic10.getUrl();
            request.protectiveMatQrCodeParam = mBinding.pic10.getContent();
        }
        return true;
    }

    public final void commit(EnvCheckRequest request) {
        // The loading view covers the request and is hidden on both outcomes. On success the
        // unfinished-order lists are told to refresh and the screen closes; on failure it stays
        // open for another try.
        showLoading(null);
        NetworkManager.getInstance(this).envCheck(request, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                ToastUtils.toast("安检成功");
                EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                finish();
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(CheckEnvActivity.this, error);
            }
        });
    }
}
