/*
 * Wraps org.json reads and writes so that callers get null or a log line instead of an exception.
 * Reads either use org.json's typed getters and swallow any failure, or fetch the raw value and
 * check its class. Every object write, including each key of a bulk copy, goes through
 * putJsonValue, so all writes share the same key check and logging. Deep equality comes from
 * jsonObjectsEqual and valuesEqual calling each other for nested objects and arrays. The class
 * holds no state.
 */
package app.util3;

import app.util7.StringUtil;
import logging.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The in-app SDK's JSON helpers, as melvalor and app.util7 call them. Nothing here throws: a
 * missing key, a value of another type or a failed put gives null or is logged.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static Double getDoubleOrNull(String key, JSONObject json) {
        try {
            // getDouble coerces numeric text, so a stored "2.5" gives 2.5, while getValue with
            // Double.class on the same key gives null because the value is a String.
            return json.getDouble(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer getIntOrNull(String key, JSONObject json) {
        try {
            // getInt truncates a double, so 2.9 gives 2. A null json throws NullPointerException,
            // and that is caught here as well.
            return json.getInt(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value under key when it is an instance of type, else null. */
    public static Object getValue(Class<?> type, String key, JSONObject json) {
        // A null or empty key and a null json return before the object is read; only type is used
        // without a check.
        if (!StringUtil.isNotEmpty(key) || json == null) {
            return null;
        }
        Object value = json.opt(key);
        // isInstance is false for null, so a missing key gives null. With Object as the type, any
        // present value passes.
        return type.isInstance(value) ? value : null;
    }

    public static Object getJsonValue(Class<?> type, String key, JSONObject json) {
        return getValue(type, key, json);
    }

    public static JSONArray parseJsonArray(String text) {
        if (!StringUtil.isNotEmpty(text)) {
            Logger.log(2000, "JSONUtil", null, "JSONArray: string null/empty");
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            // The whole input text is logged, so a long payload makes a long log line.
            Logger.log(2000, "JSONUtil", e, "JSONArray: Couldn't deserialize : ", text);
            return null;
        }
    }

    public static JSONArray parseArray(String text) {
        return parseJsonArray(text);
    }

    /** Empty keys are refused; with org.json a null value removes the key. */
    public static void putJsonValue(JSONObject json, String key, Object value) {
        if (!StringUtil.isNotEmpty(key)) {
            // The log names the rejected value, not the key.
            Logger.log(2000, "JSONUtil", null, "JSONObject: Not allowing inserting null/empty key for value [", String.valueOf(value), "]");
            return;
        }
        try {
            // org.json rejects non-finite numbers such as NaN with a JSONException, which ends up
            // in this log.
            json.put(key, value);
        } catch (Exception e) {
            Logger.log(2000, "JSONUtil", e, "JSONObject: Error inserting [", key, "] into value [", String.valueOf(value), "]");
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        putJsonValue(json, key, value);
    }

    public static void putSafe(JSONObject json, String key, Object value) {
        putJsonValue(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        putJsonValue(json, key, value);
    }

    public static void putJsonField(JSONObject json, String key, Object value) {
        putJsonValue(json, key, value);
    }

    /** Every key of from goes into into, overwriting. */
    public static void putAllJson(JSONObject into, JSONObject from) {
        if (into == null || from == null) {
            Logger.log(2000, "JSONUtil", null, "JSONObject: Put all: ", into == null ? "toObject null " : "", from == null ? "fields null" : "");
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putJsonValue(into, key, from.opt(key));
        }
    }

    public static void addJsonToArray(JSONArray array, JSONObject json) {
        try {
            // A null array throws here, and the exception is caught and logged.
            array.put(json);
        } catch (Exception e) {
            Logger.log(2000, "JSONUtil", e, "JSONArray: Error putting ", String.valueOf(json));
        }
    }

    /** Structural equality: nested objects and arrays are compared by content. */
    public static boolean jsonObjectsEqual(JSONObject left, JSONObject right) {
        if (left == right) {
            return true;
        }
        // Checking the lengths first lets the loop look only at the keys of left: equal key counts
        // plus every left key present in right means the key sets match.
        if (left == null || right == null || left.length() != right.length()) {
            return false;
        }
        for (Iterator<String> keys = left.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!right.has(key) || !valuesEqual(left.opt(key), right.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object left, Object right) {
        if (left instanceof JSONObject && right instanceof JSONObject) {
            return jsonObjectsEqual((JSONObject) left, (JSONObject) right);
        }
        if (left instanceof JSONArray && right instanceof JSONArray) {
            JSONArray a = (JSONArray) left;
            JSONArray b = (JSONArray) right;
            if (a.length() != b.length()) {
                return false;
            }
            // Elements are compared in order, so [1,2] and [2,1] are unequal.
            for (int i = 0; i < a.length(); i++) {
                if (!valuesEqual(a.opt(i), b.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Leaves use equals, so an Integer 1 and a Long 1 are unequal even though both print as 1.
        return left == null ? right == null : left.equals(right);
    }
}
