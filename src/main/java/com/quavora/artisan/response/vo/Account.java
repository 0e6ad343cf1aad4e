/*
 * Carries an account's id and mobile number as returned data.
 */
package com.quavora.artisan.response.vo;

public class Account {

    public String id;
    public String mobile;
}
