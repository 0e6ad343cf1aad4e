package com.quavora.artisan.entrty.callLog;

import java.io.Serializable;

/**
 * All fields keep their defaults (false and nulls) when no call record matched.
 */
public class CallLogResultBO implements Serializable {
    public boolean alreadyCall;// 通话情况：true-已拨打 false-未拨打
    public Long contactDuration;//通话时长
    public String callType;// 通话类型 客户来电,已拨出,客户未接听,语音信箱,客户拒接,被屏蔽
    public String callTime;// 通话时间
    public String callMsg;//通话详情 无            定义 客户来电,已拨出,客户未接听,语音信箱,客户拒接,被屏蔽
}
