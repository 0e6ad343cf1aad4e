/*
 * Holds the result code and message fields every response type inherits.
 */
package com.quavora.network.library;

public class BaseResponse {
  public int resultCode;              //结果码
  public String resultMessage;        //错误描述
}
