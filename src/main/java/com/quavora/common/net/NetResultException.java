/*
 * Unchecked exception carrying a server errorCode string with its message.
 */
package com.quavora.common.net;

public class NetResultException extends RuntimeException {
    public String errorCode;
    public NetResultException(String errorCode,String message ){
        super(message);
        this.errorCode = errorCode;
    }
}
