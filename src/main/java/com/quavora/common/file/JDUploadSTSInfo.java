/*
 * Service reply that getS3Client reads to build static credentials and set the client endpoint.
 */
package com.quavora.common.file;

import com.quavora.common.net.data.BaseResponse;

public class JDUploadSTSInfo extends BaseResponse {
    public String endpoint;

    public String accessKeyId;

    public String accessKeySecret;
}
