/*
 * Serializable serial number slot: code, name, required flag, prompt and its link, rules and
 * originalSnCode.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class SerialNumberNeedVO implements Serializable {
    public String serialNumberCode;// sn码
    public String serialNumberName;//名称
    public boolean serialNumberRequired;// 是否必填
    public String serialNumberPrompt;// 提示语句
    public String promptUrl;// 用来展示提示语的界面
    public String snRules;
    public String originalSnCode;
}
