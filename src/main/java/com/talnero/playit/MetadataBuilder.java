/*
 * A loose map of values that readers convert on demand, so a wrong type or a missing key yields a
 * default instead of an error.
 */
package com.talnero.playit;

import java.util.HashMap;
import java.util.Map;

/** The named values a scanned item or album is built from. */
public class MetadataBuilder {
    private final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * A repeated key replaces the earlier value. Returning this lets puts be chained.
     */
    public MetadataBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    String getString(String key) {
        Object value = values.get(key);
        // Non-string values come back as their text, e.g. Integer 5 gives "5".
        return value == null ? null : value.toString();
    }

    long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    boolean getBoolean(String key) {
        // Only a Boolean true counts, so the string "true" reads as false.
        return Boolean.TRUE.equals(values.get(key));
    }
}
