/*
 * Request body that uploads a signature by its image URL, set through the constructor.
 */
package com.quavora.artisan.request;

/**
 * desc   : 提交 客户签名 入参
 */
public class ArtisanSignatureUploadRequest {
    public String signatureUrl;

    public ArtisanSignatureUploadRequest(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }
}
