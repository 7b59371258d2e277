/*
 * Merges two JSON objects into a new one by copying obj1's keys and then obj2's, so obj2 wins on a
 * shared key. A null argument is skipped, and neither input is modified.
 */
package app.helper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject obj1, JSONObject obj2) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject object : new JSONObject[]{obj1, obj2}) {
                if (object == null) {
                    continue;
                }
                for (Iterator it = object.keys(); it.hasNext(); ) {
                    String key = (String) it.next();
                    merged.put(key, object.get(key));
                }
            }
        } catch (JSONException e) {
            Logger.logThrowable(e);
        }
        return merged;
    }
}
