package com.quavora.common.file;

import com.amazonaws.services.s3.internal.AWSS3V4Signer;

/**
 * The S3 V4 signer under the name JDFileUploadThread registers for the JD cloud endpoint.
 */
public class JdAWSS3V4Signer extends AWSS3V4Signer {
}
