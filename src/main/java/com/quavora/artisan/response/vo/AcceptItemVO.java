/*
 * Groups the serving items under one serving code and name.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class AcceptItemVO {
    public String servingCode;
    public String servingName;
    public List<ServingItemVO> items;
}
