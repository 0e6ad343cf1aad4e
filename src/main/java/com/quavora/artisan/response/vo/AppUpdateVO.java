/*
 * Carries the server's description of an available app update and how strongly it should be
 * offered.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class AppUpdateVO implements Serializable {
    public int versionCode;
    public String versionName;
    public String buildName;
    public Boolean forcedUpdate;//是否强制更新
    public Boolean suspendedUpdate;//是否挂起更新（用户手动点击取消后下次启动展示，直到更新完毕）
    public String updateMessage;
    public String downloadUrl;

}
