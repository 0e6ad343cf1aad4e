/*
 * Carries request failure codes as a Volley error: local failures run from 101 to 105 off the base
 * of 100, HTTP failures use 1000, and a server body reports success with 100000.
 */
package com.quavora.network.library;

import com.android.volley.VolleyError;

public class BaseException extends VolleyError {
    public static int CE_ERROR = 100;
    public static int CE_DATA_FAILED = CE_ERROR + 1;                //数据错误
    public static int CE_JSONDECODE_FAILED = CE_ERROR + 2;          //数据解析为JSON失败
    public static int CE_DATA_MISS = CE_ERROR + 3;                  //数据丢失
    public static int CE_NETWORK_UNAVAILABLE = CE_ERROR + 4;        //网络不可用
    public static int CE_DOWNLOAD_FAILED = CE_ERROR + 5;            //下载文件失败
    public static int CE_HTTP_ERROR = 1000;

    public static int CE_SERVER_SUC = 100000;                       //服务器返回成功
    public static int CE_DOWNLOAD_SUC = 200 + 5;                    //下载文件成功

    /**
     * Boxed so that a JSON body with no resultCode field leaves it null, which BaseRequest reads
     * as success.
     */
    public Integer resultCode;
    public String resultMessage;
    public String jsonString;

    public BaseException() {

    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(int resultCode) {
        this.resultCode = resultCode;
    }

}
