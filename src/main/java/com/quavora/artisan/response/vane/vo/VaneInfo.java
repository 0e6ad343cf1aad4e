/*
 * Describes one vane item with its price, count and refund amount.
 */
package com.quavora.artisan.response.vane.vo;

import java.io.Serializable;

public class VaneInfo implements Serializable {
    public Boolean freeExpress;
    public String id;
    public String instruction;
    public String name;
    public String picUrl;
    public double price;
    public Integer number;
    public double refundAmount;
    /**
     * Java serialization skips this picked count.
     */
    transient public int selectNum;
}
