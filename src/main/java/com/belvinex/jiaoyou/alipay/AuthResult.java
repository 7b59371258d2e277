/*
 * Splits the raw map into a status, a result code and an auth code. Pairs without '=' and all
 * other keys are skipped. A null map leaves all three fields null, and a missing result leaves the
 * two codes null.
 */
package com.belvinex.jiaoyou.alipay;

import java.util.Map;

/**
 * The map Alipay's AuthTask.authV2 returns. Its "result" is key=value pairs joined by '&'
 * (auth_code, result_code ...); removeBrackets strips the quotes around the values.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="abc" with removeBrackets gives 200 and abc;
        // without it the quotes stay.
        for (String pair : result.split("&")) {
            // Only the first '=' splits, so a value may itself contain '='.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "auth_code" -> authCode = value;
                case "result_code" -> resultCode = value;
                default -> { }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
