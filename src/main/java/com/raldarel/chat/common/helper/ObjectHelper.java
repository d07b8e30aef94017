package com.raldarel.chat.common.helper;

import java.util.Arrays;
import java.util.Map;

/**
 * Description：Null-safe comparisons, number parsing and log texts for objects
 */
public class ObjectHelper {

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Same as Arrays.hashCode over the values, so the order of the values counts
     *
     * @param values
     * @return
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean nonNull(Object object) {
        return object != null;
    }

    /**
     * Decimal text to long; 0 for null, empty or unparsable text, e.g. "12" gives 12, "a1" gives 0
     *
     * @param value
     * @return
     */
    public static long longValueOf(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A number gives its long value; anything else is read as text, and null gives 0
     *
     * @param value
     * @return
     */
    public static long longValueOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? 0 : longValueOf(value.toString());
    }

    /**
     * Decimal text to int; 0 for null, empty or unparsable text
     *
     * @param value
     * @return
     */
    public static int intValueOf(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The object's fields as JSON text for a log line; its toString() when that fails
     *
     * @param object
     * @return
     */
    public static String dump(Object object) {
        if (object == null) {
            return "null";
        }
        String json = null;
        try {
            json = JSONHelper.toJson(object);
        } catch (Throwable ignored) {
        }
        return json != null ? json : String.valueOf(object);
    }

    /**
     * One "key: value" line for each entry, for a log
     *
     * @param map
     * @return
     */
    public static String dumpMap(Map<String, String> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return sb.toString();
    }
}
