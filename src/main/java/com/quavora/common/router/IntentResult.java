package com.quavora.common.router;

/**
 * A scan result: the code read and the path of the saved barcode image.
 */
public class IntentResult {
    public final String contents;
    public final String barcodeImagePath;

    public IntentResult(String contents, String barcodeImagePath) {
        this.contents = contents;
        this.barcodeImagePath = barcodeImagePath;
    }

    public String getContents() {
        return contents;
    }

    public String getBarcodeImagePath() {
        return barcodeImagePath;
    }
}
