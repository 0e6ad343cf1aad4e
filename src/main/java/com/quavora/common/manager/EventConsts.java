package com.quavora.common.manager;

/**
 * Events posted through EventManager; subscribers pick them by class.
 */
public class EventConsts {

    /**
     * An event carrying one value.
     */
    public static class BaseEvent<T> {
        public T data;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    public static class LoginEvent {
    }

    public static class LogoutEvent {
    }

    public static class UserProfileChanged {
    }

    public static class RefreshOrder extends BaseEvent<Object> {
    }

    public static class RefreshNewOrderEvent {
    }

    public static class RefreshUncompletedOrderEvent {
    }

    public static class ReceiveOrderConfigUpdateEvent {
    }

    public static class NotificationUnReadNum {
    }

    public static class CommuniteNum {
    }

    /**
     * data: what the artisan did on an auto-assigned order, e.g. "CONTACT_CUSTOMER".
     */
    public static class AutoAssignOrderFeedBackEvent extends BaseEvent<String> {
    }

    public static class ConfirmVaneSizeEvent {
    }

    public static class CreateBank {
    }

    public static class SelectBranchBankEvent extends BaseEvent<Object> {
    }

    public static class SelectCityEvent extends BaseEvent<Object> {
    }

    public static class EditAddress extends BaseEvent<Object> {
    }

    public static class RechargeEvent {
    }

    public static class CustomerPaySuccessEvent {
    }

    /**
     * data: the signature url.
     */
    public static class CustomerSignServiceOrderSuccessEvent extends BaseEvent<String> {
    }

    public static class TmallOperateSuccessEvent extends BaseEvent<Object> {
    }

    public static class FittingNumChanged {
    }

    public static class RefreshVaneRecord {
    }

    public static class SelectNum extends BaseEvent<Object> {
    }

    /**
     * data: the chosen time in milliseconds.
     */
    public static class TimeSelecte extends BaseEvent<Long> {
    }
}
