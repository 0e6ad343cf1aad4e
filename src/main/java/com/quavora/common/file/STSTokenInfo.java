/*
 * Service reply holding a bucket name and object key with access key, secret, security token,
 * expiration, url and host id strings.
 */
package com.quavora.common.file;

import com.quavora.common.net.data.BaseResponse;

public class STSTokenInfo extends BaseResponse {

  public String bucketName;
  public String objectKey;
  public String accessKeyId;
  public String accessKeySecret;
  public String url;
  public String expiration;
  public String securityToken;
  public String hostId;
}
