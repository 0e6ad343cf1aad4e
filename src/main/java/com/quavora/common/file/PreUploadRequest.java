package com.quavora.common.file;

import java.util.List;

/**
 * Request carrying a source code and the local file paths to pre-upload.
 */
public class PreUploadRequest {
    public String sourceCode;

    public List<String> localPaths;

    /**
     * Lets the fields be filled one by one.
     */
    public PreUploadRequest() {
    }

    public PreUploadRequest(String sourceCode, List<String> localPaths) {
        this.sourceCode = sourceCode;
        this.localPaths = localPaths;
    }
}
