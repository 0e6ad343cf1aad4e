/*
 * Response carrying upload signing data: signature, object full name, time, host id, bucket,
 * content type, real path, host name, metadata map, and original and final URLs. toString joins
 * most of these into one comma-separated line.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.util.Map;

public class SignatureResponse extends BaseResponse{
    public String signature;
    public String fullName;
    public String time;
    public String ossHostId;
    public String bucket;
    public String contentType;
    public String realPath;
    public String contentHostName;

    //jsonMetaData
    public Map<String, String> metaDatas;
    public String origUrl;
    public String url;

    @Override
    public String toString()
    {
        // Null fields print as the text null through string concatenation, and the map prints with
        // its own toString.
        return "signature:" + signature + ",hostId:" + ossHostId +
                ",bucketName:" + bucket + ",fullName:" + fullName +
                ",time:" + time + ",contentType:" + contentType + ",contentHostName" + contentHostName +
                ",metaDatas:" + metaDatas +
                ",origUrl:" + origUrl +  ",url:" + url;
    }
}
