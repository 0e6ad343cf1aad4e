package com.quavora.artisan.response.vo;

/**
 * The boxed id may be null. name is the display label.
 */
public class Bank {

    /**
     * id : 2
     * name : 农业银行
     */

    public Integer id;
    public String name;
}
