/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.quavora.common.net;

public class ErrorResponseException extends Exception {
    public ErrorResponseException(String message) {
        super(message);
    }
}
