/*
 * Groups a fault type id and name with its list of LvMiFaultList entries.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class LvMiFaultTree {
    public String faultTypeId;
    public String faultTypeName;
    public List<LvMiFaultList> faultList;
}
