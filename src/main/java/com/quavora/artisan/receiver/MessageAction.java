package com.quavora.artisan.receiver;

import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.SendAppointMessageRequest;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;

public class MessageAction {

    public static void sendAppointMessage(String orderId) {
        SendAppointMessageRequest request = new SendAppointMessageRequest();
        request.orderId = orderId;
        RetrofitManager.getInstance().create(OrderService.class)
                .sendAppointMessage(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {

                    @Override
                    public void success(BaseResponse data) {

                    }

                    @Override
                    public void error(APIError error) {

                    }

                });
    }
}
