/*
 * Turns a failed request, given either as an HTTP status code with a server message or as a thrown
 * exception, into a numeric statusCode and a user-facing message. Both constructors use
 * getMessage(int), which maps eight listed HTTP codes to a generic network-error text and returns
 * null for any other code. The Throwable constructor picks the code by exception type: 101 when
 * the host or service is unreachable, and 9012 as the catch-all.
 */
package com.quavora.common.net;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

/**
 * Status code and message of a failed request.
 */
public class APIError {
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int UNAUTHORIZED = 401;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    public int statusCode;
    public String message;


    /**
     * A listed code overrides the given message, so (404, "x") stores "网络错误:404", while (418, "x")
     * keeps "x".
     */
    public APIError(int statusCode, String message) {
        String detailedMessage = getMessage(statusCode);
        if (detailedMessage == null) {
            detailedMessage = message;
        }
        this.statusCode = statusCode;
        this.message = detailedMessage;
    }

    /**
     * The instanceof checks run in order and the first match wins; an HttpException with an
     * unlisted code such as 418 is left with a null message.
     */
    public APIError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            statusCode = REQUEST_TIMEOUT;
            message = getMessage(REQUEST_TIMEOUT);
        } else if (t instanceof UnknownServiceException) {
            statusCode = 101;
            message = "服务器错误";
        } else if (t instanceof UnknownHostException) {
            statusCode = 101;
            message = "网络连接失败，请检查您的网络";
        } else if (t instanceof HttpException) {
            statusCode = ((HttpException) t).code();
            message = getMessage(statusCode);
        } else if (t instanceof NetResultException) {
            // A missing or non-numeric errorCode falls back to the generic code 9012.
            try {
                statusCode = Integer.valueOf(((NetResultException) t).errorCode);
            } catch (NumberFormatException e) {
                statusCode = 9012;
            }
            message = t.getMessage();
            // These three server codes replace the server's message with a fixed no-session text.
            if ("200006".equals(((NetResultException) t).errorCode) || "900102".equals(((NetResultException) t).errorCode) || "900101".equals(((NetResultException) t).errorCode)) {
                message = "没有会话";
            }
        } else {
            statusCode = 9012;
            message = t.getMessage();
        }
    }

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads no instance state; each listed code yields the prefix followed by the code, so 503
     * gives "网络错误:503".
     */
    public String getMessage(int code) {
        switch (code) {
            case REQUEST_TIMEOUT:
            case INTERNAL_SERVER_ERROR:
            case UNAUTHORIZED:
            case BAD_GATEWAY:
            case SERVICE_UNAVAILABLE:
            case GATEWAY_TIMEOUT:
            case FORBIDDEN:
            case NOT_FOUND:
                return "网络错误:" + code;
            default:
                return null;
        }
    }
}
