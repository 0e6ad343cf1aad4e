/*
 * Serializable SMS message: content and target phone.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class SendSmsVO implements Serializable {
    public String content;
    public String phone;
}
