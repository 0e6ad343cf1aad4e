/*
 * Common envelope fields, a result code and message, that Gson maps from JSON.
 */
package com.quavora.common.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("resultCode")
    String code;

    @SerializedName("resultMessage")
    String msg;
}
