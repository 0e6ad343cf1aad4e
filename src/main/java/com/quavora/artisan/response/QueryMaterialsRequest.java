/*
 * Serializable request for an order's materials, filtered by BOM type and the selected fault and
 * process-method strings.
 */
package com.quavora.artisan.response;

import java.io.Serializable;
import java.util.List;

public class QueryMaterialsRequest implements Serializable {
    public String orderId;
    /**
     * 1服务项，2产品
     */
    public String bomType;
    /**
     * 故障处理
     */
    public List<String> orderFaults;
    /**
     * 处理方案
     */
    public List<String> processMethods;

}
