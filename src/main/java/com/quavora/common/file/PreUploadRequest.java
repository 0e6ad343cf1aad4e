package com.quavora.common.file;

import java.util.List;

/**
 * Request carrying a source code and the local file paths to pre-upload.
 */
public class PreUploadRequest {
    public String sourceCode;

    public List<String> localPaths;

    /**
     * True asks for targets on the JD cloud storage (JDFileUploadThread) instead of OSS.
     */
    public boolean jdOss;

    /**
     * Lets the fields be filled one by one.
     */
    public PreUploadRequest() {
    }

    public PreUploadRequest(String sourceCode, List<String> localPaths) {
        this.sourceCode = sourceCode;
        this.localPaths = localPaths;
    }

    public PreUploadRequest(String sourceCode, List<String> localPaths, boolean jdOss) {
        this(sourceCode, localPaths);
        this.jdOss = jdOss;
    }
}
