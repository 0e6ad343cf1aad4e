/*
 * Version check result: the latest version code and name, an update message, a download URL, and
 * whether the update is forced or suspended.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.io.Serializable;

public class CheckUpdateResponse extends BaseResponse implements Serializable{

    /**
     * Plain int, so it reads 0 when the server sends no version code.
     */
    public int versionCode;
    public String versionName;
    public String updateMessage;
    public boolean forcedUpdate;

    /**
     * 暂停更新，{@code true}表示不建议当前version用户更新升级至目前的 {@link #versionCode}
     */
    public boolean suspendedUpdate;
    public String downloadUrl;
}
