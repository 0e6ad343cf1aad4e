package com.quavora.common.net.data;

import java.io.Serializable;

/**
 * Result code and message every Retrofit response carries; "100000" means success.
 */
public class BaseResponse implements Serializable {
    public String resultCode;
    public String resultMessage;
}
