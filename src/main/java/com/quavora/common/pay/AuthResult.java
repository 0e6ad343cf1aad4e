package com.quavora.common.pay;

import java.util.Map;

/**
 * The map AuthTask.authV2 returns. Its result is "key=value&..." holding result_code ("200" =
 * authorised) and auth_code; removeBrackets strips the quotes around those values.
 */
public class AuthResult extends PayResult {
    public String resultCode;
    public String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            String value = i < 0 ? "" : pair.substring(i + 1);
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
