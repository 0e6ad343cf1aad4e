package com.quavora.common.router;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's barcode scan screen in the zxing "SCAN" intent style and reads its result.
 * The scan screen answers the action below inside this app, honours the extras and returns
 * SCAN_RESULT (and SCAN_RESULT_IMAGE_PATH when the image was asked for).
 */
public class IntentIntegrator {
    public static final int REQUEST_CODE = 49374;
    public static final String ACTION = "com.google.zxing.client.android.SCAN";
    public static final String BARCODE_IMAGE_ENABLED = "SCAN_BARCODE_IMAGE_ENABLED";
    /** Only codes matching this regex are accepted (empty: any). */
    public static final String BARCODE_REGEX = "SCAN_BARCODE_REGEX";
    /** Scan light codes on a dark background. */
    public static final String BARCODE_INVERT = "SCAN_BARCODE_INVERT";
    /** Text of the button that switches to typing the code. */
    public static final String INPUT_BTN_HINT = "SCAN_INPUT_BTN_HINT";
    public static final String RESULT = "SCAN_RESULT";
    public static final String RESULT_IMAGE_PATH = "SCAN_RESULT_IMAGE_PATH";

    public final Activity activity;
    public final Intent intent = new Intent(ACTION);

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
        intent.setPackage(activity.getPackageName());
    }

    public IntentIntegrator setBarcodeImageEnabled(boolean enabled) {
        intent.putExtra(BARCODE_IMAGE_ENABLED, enabled);
        return this;
    }

    public IntentIntegrator setBarcodeRegex(String regex) {
        intent.putExtra(BARCODE_REGEX, regex);
        return this;
    }

    public IntentIntegrator setBarcodeInvert(boolean invert) {
        intent.putExtra(BARCODE_INVERT, invert);
        return this;
    }

    public IntentIntegrator setInputBtnHint(String hint) {
        intent.putExtra(INPUT_BTN_HINT, hint);
        return this;
    }

    public Intent createScanIntent() {
        return new Intent(intent);
    }

    public void initiateScan() {
        activity.startActivityForResult(createScanIntent(), REQUEST_CODE);
    }

    /**
     * Null for another request code; a cancelled scan gives a result with null contents.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult(intent.getStringExtra(RESULT), intent.getStringExtra(RESULT_IMAGE_PATH));
        }
        return new IntentResult(null, null);
    }
}
