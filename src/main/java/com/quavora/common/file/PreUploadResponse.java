/*
 * Pre-upload reply carrying the common result fields and an UploadInfo list.
 */
package com.quavora.common.file;

import com.quavora.common.data.BaseResponse;

import java.util.List;

public class PreUploadResponse extends BaseResponse {
    public List<UploadInfo> preUploadBoList;
}
