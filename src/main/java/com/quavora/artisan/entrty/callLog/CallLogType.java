/*
 * Maps numeric call-type ids to display descriptions, with OTHER as the catch-all; ids 1 to 7
 * follow the platform call log's type values.
 */
package com.quavora.artisan.entrty.callLog;

import java.util.HashMap;
import java.util.Map;

public enum CallLogType {

    INCOMING_TYPE(1,"客户来电"),
    OUTGOING_TYPE(2,"已拨出"),
    MISSED_TYPE(3,"客户未接听"),
    VOICEMAIL_TYPE(4,"语音信箱"),
    REJECTED_TYPE(5,"客户拒接"),
    BLOCKED_TYPE(6,"被屏蔽"),
    ANSWERED_EXTERNALLY_TYPE(7,"外部接听通话"),
    OTHER(10, "其它"),
    ;

    public int id;
    public String desc;


    /**
     * Filled once in the static block, which runs after every constant exists. fromId turns any id
     * not in the map, such as 0 or 8, into OTHER rather than null.
     */
    public static Map<Integer, CallLogType> idMap = new HashMap<>();

    static {
        for (CallLogType callLogType : CallLogType.values()) {
            idMap.put(callLogType.getId(), callLogType);
        }
    }

    public static CallLogType fromId(int id) {
        CallLogType callLogType = idMap.get(id);
        return callLogType == null ? OTHER : callLogType;
    }

    CallLogType(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
