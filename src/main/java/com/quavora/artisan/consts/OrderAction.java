/*
 * setOrderNumber returns the same instance for chaining; nothing passed in is stored.
 */
package com.quavora.artisan.consts;

public class OrderAction {
    public OrderAction(int type){

    }

    public OrderAction setOrderNumber(String orderNumber){
        return this;
    }
}
