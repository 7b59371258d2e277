/*
 * Parses result strings of the form key={value};key={value} into string maps and builds a
 * canceled-status map as a fallback. parseSafely starts from that canceled map. It replaces the
 * map with the parsed one only when parsing succeeds, and it records any failure. extractField
 * pulls a single field with a regex instead.
 */
package app.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import result.PayResult2;

import statistic.BizLogger;

import sdk.PayContext;

public class ResultParser {
    public static final String KEY_RESULT_STATUS = "resultStatus";
    public static final String KEY_MEMO = "memo";
    public static final String KEY_RESULT = "result";

    public static String extractField(String resultInfo, String scope) {
        // This value is returned when the field is absent or the pattern fails.
        String r = "?";
        try {
            // The group stops at the first '}', and (^|;) ties the name to the start or to a
            // separator. Scope "memo" on "resultStatus={9000};memo={ok}" yields "ok" as group 2.
            // scope goes into the regex unescaped.
            String target = scope + "=\\{([^}]*?)\\}";
            String regex = "(^|;)" + target;
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(resultInfo);
            if (matcher.find()) {
                r = matcher.group(2);
            }
        } catch (Throwable ex) {
            Logger.logThrowable(ex);
        }
        return r;
    }

    /**
     * Create a result map(resultStatus,result,memo) as a CANCELED result.
     */
    public static Map<String, String> cancelledResult() {
        // The result entry is always empty, and the status is the canceled code written as a
        // decimal string.
        int cancelledStatus = PayResult2.CANCELED.getStatus();
        PayResult2 payResult = PayResult2.fromStatus(cancelledStatus);

        Map<String, String> resultMap = new HashMap<>();
        int resultStatus = payResult.getStatus();
        String strResultStatus = Integer.toString(resultStatus);
        resultMap.put(KEY_RESULT_STATUS, strResultStatus);
        resultMap.put(KEY_MEMO, payResult.getMemo());
        resultMap.put(KEY_RESULT, "");
        return resultMap;
    }

    public static Map<String, String> parseResultMap(String result) {
        String[] pairs = result.split(";");

        Map<String, String> resultMap = new HashMap<String, String>();
        for (String pair : pairs) {
            int idx = pair.indexOf("={");
            // A pair without "={" makes idx -1 and substring throw, and parseSafely catches that.
            String key = pair.substring(0, idx);
            // The value runs to the pair's last '}', so braces inside a value survive, but a ';'
            // inside a value splits the pair.
            String value = substringField(pair, key);

            resultMap.put(key, value);
        }
        return resultMap;
    }

    public static Map<String, String> parseSafely(PayContext payContext, String result) {
        Map<String, String> resultMap = ResultParser.cancelledResult();
        try {
            resultMap = ResultParser.parseResultMap(result);
        } catch (Throwable e) {
            BizLogger.recordException(payContext, "biz", "FormatResultEx", e);
        }
        return resultMap;
    }

    /**
     * Returns the text between "field={" and the last "}" of the source.
     */
    public static String substringField(String strSource, String field) {
        String strPrefix = field + "={";
        // ("memo={a}b}", "memo") yields "a}b". A '}' that does not come after the prefix makes
        // substring throw.
        return strSource.substring(strSource.indexOf(strPrefix)
                + strPrefix.length(), strSource.lastIndexOf("}"));
    }
}
