/*
 * Serializable pair of lists: order faults and processing methods.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.util.List;

public class OrderMethodResult implements Serializable {
    public List<OrderFault> orderFaults;
    public List<OrderProcessMethod> processMethods;
}
