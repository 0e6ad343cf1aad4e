/*
 * One entry of the pre-upload plan: the local file, its target bucket and key, the resulting url,
 * and whether the put finished.
 */
package com.quavora.common.file;

import com.quavora.network.library.BaseResponse;

public class UploadInfo extends BaseResponse {

  public String localPath;
  public String bucketName;
  public String objectKey;
  public String url;
  public boolean uploaded;
}
