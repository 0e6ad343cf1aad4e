/*
 * Holds the full order detail as public fields with no methods, so callers read and write every
 * value directly. It implements Serializable, so Java serialization succeeds only if each non-null
 * member object, such as Product, Address or the list elements, is serializable too. Primitive
 * flags and amounts start at false or 0 and cannot express a missing value, while the boxed
 * Boolean, Integer and Long fields start null and throw NullPointerException if unboxed unchecked.
 * Money appears both as double and as BigDecimal, so amounts of the two kinds need conversion
 * before they are combined.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Address;
import com.quavora.artisan.response.vo.ArtisanExtraChargeTypeApplyStatusVO;
import com.quavora.artisan.response.vo.ArtisanIncomeDetailVO;
import com.quavora.artisan.response.vo.CounterVaneUsedApplyVO;
import com.quavora.artisan.response.vo.OrderDoorCareVO;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.OrderSparePartsSendBackVO;
import com.quavora.artisan.response.vo.OrderTags;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.SparePartsDeliveryVO;
import com.quavora.artisan.sparepart.net.vo.OrderSparePartsVO;
import com.quavora.common.net.data.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailResponse extends BaseResponse implements Serializable {
    /**
     * 接单收入列表
     */
    public List<ArtisanIncomeDetailVO> incomeDetail;

    /**
     * 订单商品列表
     */
    public ArrayList<Product> products;

    /**
     * 订单备件列表
     */
    public ArrayList<OrderSparePartsVO> orderSpareParts;

    /**
     * 外协商户待认证开关
     */
    public boolean authenticationMerchantOrder;
    /**
     * 客户ID
     */
    public String customerId;
    /**
     * 客户名称
     */
    public String customerName;
    /**
     * 客户手机号（真实）
     */
    public String customerPrivateMobile;
    /**
     * 客户手机号（虚拟）
     */
    public String customerMobile;

    /**
     * 商户ID
     */
    public String merchantId;
    /**
     * 客户地址
     */
    public Address address;
    /**
     * 客户需求描述
     */
    public String note;

    /**
     * 外协商户名称
     */
    public String authenticationMerchantName;
    /**
     * 是否需要客户支付距离费用
     */
    public boolean needCustomerPayDistanceAmount;
    /**
     * 预计到店时间
     */
    public String expectTime;


    /**
     * 订单状态
     */
    public String statusCode;
    /**
     * 客户是否已支付
     */
    public boolean customerPayment;
    /**
     * 释放订单倒计时
     */
    public long timeoutEndTime;
    /**
     * 约单未约，待回访，服务中提示文案
     */
    public String orderStatusPrompt;
    /**
     * 订单码
     */
    public String orderId;
    /**
     * 合作方订单号
     */
    public String partnerOrderNumber;
    /**
     * 申报故障
     */
    public List<String> faultCodes;
    /**
     * 师傅是否需要考试
     */
    public boolean artisanNeedExam;
    /**
     * 1.预约2.到店
     */
    public String orderVerificationMethod;
    /**
     * 服务状态说明
     */
    public String orderStatusContent;
    /**
     * 服务状态提醒【状态提醒 修改原因】
     */
    public String orderStatusOperationPrompt;
    /**
     * 是否是紧急服务 如果无此字段 不显示图标
     */
    public boolean urgencyService;
    /**
     * 是否是紧急维修单
     */
    public boolean urgentMaintainOrder;
    /**
     * true 跳转到重新预约页面
     */
    public boolean supportReAppoint;
    /**
     * 结算方式
     */
    public int settlementType;
    /**
     * 申请预约时间状态 null：文案：申请预约时间 ；applying：申请预约时间，审核中 ；succeed/toDetermine：文案：经预约改约时间 覆盖原来显示内容 点击可查看状态及预约信息 ；rejected：申请预约时间，被驳回
     */
    public String timeModifyApplyStatusCode;
    /**
     * 是否跑单 true跑单 false 不是跑单
     */
    public boolean needReminderCheck;
    /**
     * 师傅推荐奖励金额配置
     */
    public double artisanRecommendAmountConfig;
    /**
     * 师傅好评奖励金额配置
     */
    public BigDecimal artisanPraiseAmountConfig;
    /**
     * 是否符合回访条件
     */
    public boolean conformVisitCondition;
    /**
     * 是否天猫订单
     */
    public boolean tmallOrder;
    /**
     * 是否需要天猫签到
     */
    public boolean needTmallSign;

    /**
     * 是否需要上传天猫备案环境照
     */
    public boolean needUploadTmallEnv;
    /**
     * 显示代客支付的内容
     */
    public Boolean agentCharge;
    /**
     * 代付金额
     */
    public double agentChargeAmount;
    /**
     * WAITING_APPLYING-待申报 WAITING_CUSTOMER_PAY-待客户支付 PAID-已支付 APPLY_FAILED-入账失败 COMPENSATE_FAILED-赔付失败 FAILED-无法退回
     */
    public ArtisanExtraChargeTypeApplyStatusVO applyStatus;
    /**
     * 客户二次上门预约 true 显示二次上门预约 false 不显示
     */
    public boolean customerReminder;

    /**
     * Declared as a concrete ArrayList, like products and orderSpareParts, so a value assigned
     * here must be an ArrayList rather than any List; it is null until set.
     */
    public ArrayList<String> processMethodCodes;
    /**
     * 是否收货 ：0：未确认收货 1：已确认收货
     */
    public boolean takingGoods;
    /**
     * 安装免费上门验证
     */
    public boolean easyInstall;
    /**
     * 是否自己安装 true 是 false 否
     */
    public boolean oneselfInstall;
    /**
     * 是否自营商户创建
     */
    public boolean proprietaryMerchantCreated;
    /**
     * 订单标签
     */
    public List<OrderTags> orderTags;

    /**
     * List of OrderDoorCareVO entries with no initializer, so it is null until assigned and
     * callers must check it before iterating.
     */
    public List<OrderDoorCareVO>  doorCares;

    /**
     * 订单旧件是否需要寄回给商户
     */
    public boolean oldPartBackToMerchant;

    /**
     * Primitive flag, so it reads false both when set to false and when never assigned.
     */
    public boolean merchantCanUsedVane;

    /**
     * Single CounterVaneUsedApplyVO object rather than a list; it is null until assigned, so its
     * fields need a null check first.
     */
    public CounterVaneUsedApplyVO counterVaneUsedApplyVO;

    /**
     * 师傅ID
     */
    public String artisanId;
    /**
     * 师傅名称
     */
    public String artisanName;

    /**
     * Primitive flag defaulting to false; a true value has to be assigned explicitly.
     */
    public boolean needConfirmDoorInfo;

    /**
     * 预约开始时间
     */
    public long appointmentTimeBegin;
    /**
     * 预约结束时间
     */
    public long appointmentTimeEnd;

    /**
     * Primitive flag defaulting to false, like the other boolean switches in this class.
     */
    public boolean refactoringActivities;

    /**
     * 订单是否享受了超时奖励
     */
    public boolean orderTimeOut;

    /**
     * 师傅服务总分
     */
    public Integer artisanServiceTotalScore;

    /**
     * 是否是拆改订单
     */
    public Boolean takingProduct;
    /***
     * 好评奖励开关(true:开启 false：关闭)
     */
    public boolean praiseAwardOrder;
    /**
     * 备件寄回信息
     */
    public List<OrderSparePartsSendBackVO> sparePartsSendBackVOS;
    /**
     * 是否需要寄回备件
     */
    public boolean sparePartsSendBack;
    /**
     * 备件发货信息
     */
    public List<SparePartsDeliveryVO> sparePartsDeliveryList;
    /**
     * 物流配送信息
     */
    public List<OrderLogisticsTrajectoryVO> expressDeliveryInfos;
    /**
     * 补发配件物流信息
     */
    public List<OrderLogisticsTrajectoryVO> reissuePartsInfos;
    /**
     * 扩保订单标记 true：扩保订单 false：非扩保订单
     */
    public boolean extendWarrantyOrder;
    /**
     * 备件是否正确
     */
    public boolean sparePartsCorrect;
    /**
     * 抢单时间戳
     */
    public Long grabOrderTimeStamp;

    /**
     * 电池奖励金额配置
     */
    public BigDecimal batteryAwardAmountConfig;
    /**
     * 总收入金额
     */
    public BigDecimal totalIncomeAmount;
}
