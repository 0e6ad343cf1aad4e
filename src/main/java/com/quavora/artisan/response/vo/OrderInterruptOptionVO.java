/*
 * Top-level interruption option that adds a list of second-level options to the base fields.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class OrderInterruptOptionVO extends InterruptOptionTypeVO {
    public List<InterruptOptionTypeVO> secondTypes;
}
