// Stand-in for the Aliyun player SDK (not served by any registry here): an error report. The code is
// an int here (the app assigns getCode() to an int).
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
