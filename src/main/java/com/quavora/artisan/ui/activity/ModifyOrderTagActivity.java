/*
 * Screen for viewing and resetting an order's guide tags through a data-bound ModifyOrderTagVM.
 * The order arrives either as a serialized extra or, when only an id is given, from an
 * OrderService fetch shown behind a loading indicator. setVm then copies the order's tri-state tag
 * values into the view model. Two ITask callbacks installed on the view model clear groups of
 * radio selections and rebind so the views refresh.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityModifyOrderTagBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderArtisanGuideTagVO;
import com.quavora.artisan.ui.vm.ModifyOrderTagVM;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.ITask;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;

public class ModifyOrderTagActivity extends BaseActivity {

    public Order mOrder;

    public ActivityModifyOrderTagBinding mBiding;
    /**
     * afterCreate reads this extra back with getSerializableExtra under the key "order".
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, ModifyOrderTagActivity.class);
        intent.putExtra("order" , order);
        context.startActivity(intent);
    }

    /**
     * Only the id is passed; afterCreate sees no "order" extra and fetches the order by this id.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ModifyOrderTagActivity.class);
        intent.putExtra("orderId" , orderId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // The content view is inflated through DataBindingUtil in afterCreate rather than from
        // this id.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBiding = DataBindingUtil.setContentView(this , R.layout.activity_modify_order_tag);

        final ModifyOrderTagVM vm = new ModifyOrderTagVM();

        // Null when the screen was started with an id only, which selects the network path below.
        mOrder = (Order) getIntent().getSerializableExtra("order");

        if (mOrder == null) {
            String orderId = getIntent().getStringExtra("orderId");
            // The loading indicator stays up until the fetch ends; on error the screen closes
            // without ever binding a view model.
            showLoading(null);
            RetrofitManager.getInstance().create(OrderService.class).getOrderItem(orderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                @Override
                public void success(OrderDetailV2Response response) {
                    hideLoading();
                    // setVm dereferences mOrder, so it must be assigned before setVm is called.
                    mOrder = response.orderVO;

                    setVm(vm);
                }

                @Override
                public void error(APIError apiError) {
                    hideLoading();
                    finish();
                }
            });

        } else {
            setVm(vm);
        }

        // Clears the install, phone, receive and location selections. The task relies on getVm(),
        // which is only non-null once setVm has bound the view model.
        vm.task = new ITask() {
            @Override
            public void success() {
                // RadioGroup.check(-1) clears the group's selection rather than selecting a
                // button.
                mBiding.installGroup.check(-1);
                mBiding.getVm().setNotNeedServing(null);
                mBiding.getVm().setNeedServing(null);
                mBiding.phoneGroup.check(-1);
                mBiding.getVm().setPhoneBusy(null);
                mBiding.getVm().setPhoneNotExist(null);
                mBiding.getVm().setPhoneOther(null);
                mBiding.receiveGroup.check(-1);
                mBiding.getVm().setProductReceived(null);
                mBiding.getVm().setProductNotReceived(null);
                mBiding.locationGroup.check(-1);
                mBiding.getVm().setAddressCorrect(null);
                mBiding.getVm().setAddressNotCorrect(null);
                // Re-setting the same view model makes the binding re-read the values just nulled.
                mBiding.setVm(mBiding.getVm());
            }
        };

        // A narrower reset that touches only the receive and location groups, leaving install and
        // phone choices intact.
        vm.clear2 = new ITask() {
            @Override
            public void success() {
                mBiding.receiveGroup.check(-1);
                mBiding.getVm().setProductReceived(null);
                mBiding.getVm().setProductNotReceived(null);
                mBiding.locationGroup.check(-1);
                mBiding.getVm().setAddressCorrect(null);
                mBiding.getVm().setAddressNotCorrect(null);
                mBiding.setVm(mBiding.getVm());
            }
        };
    }

    /**
     * Precondition: mOrder is non-null. A null tag object leaves every view-model field at its
     * default.
     */
    public void setVm(ModifyOrderTagVM vm) {
        vm.mOrder = mOrder;
        mBiding.setVm(vm);

        OrderArtisanGuideTagVO tagVO = vm.mOrder.orderArtisanGuideTag;

        if (tagVO != null) {
            // Each Boolean is tri-state. For example, false sets ConfirmOrderInfo to false and
            // NotConfirmOrderInfo to true, while null sets neither flag, so no option shows as
            // chosen.
            vm.setConfirmOrderInfo(tagVO.confirmOrderInformation);
            if (tagVO.confirmOrderInformation != null) {
                vm.setNotConfirmOrderInfo(!tagVO.confirmOrderInformation);
            }

            vm.setNeedServing(tagVO.needServing);
            if (tagVO.needServing != null) {
                vm.setNotNeedServing(!tagVO.needServing);
            }

            vm.setAddressCorrect(tagVO.customerAddressCorrect);
            if (tagVO.customerAddressCorrect != null) {
                vm.setAddressNotCorrect(!tagVO.customerAddressCorrect);
            }

            vm.setProductReceived(tagVO.productReceiving);
            if (tagVO.productReceiving != null) {
                vm.setProductNotReceived(!tagVO.productReceiving);
            }

            // At most one phone flag is set. A null or unrecognized cause leaves all three unset;
            // TextUtils.equals accepts null.
            if (TextUtils.equals("NOONE_OR_REFUSE_ANSWERS", tagVO.accessFailureCause)) {
                vm.setPhoneBusy(true);
            } else if (TextUtils.equals("VACANT_NUMBER_OR_PHONE_DOWN", tagVO.accessFailureCause)) {
                vm.setPhoneNotExist(true);
            } else if (TextUtils.equals("OTHER", tagVO.accessFailureCause)) {
                vm.setPhoneOther(true);
            }

            vm.setNote(tagVO.note);
        }
    }
}
