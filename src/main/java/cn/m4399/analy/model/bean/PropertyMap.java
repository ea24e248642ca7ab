/*
 * Stores record properties as JSON value fragments keyed by lowercased names in a TreeMap, so
 * serialization lists them in sorted key order. The String and List overloads quote and escape
 * values. The Number and boolean overloads store bare literals. The Map overload stores values
 * exactly as given.
 */
package cn.m4399.analy.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PropertyMap implements Serializable {
    /**
     * Package-private so EventData and ProfileData can read it directly. Values are Strings that
     * are already valid JSON fragments.
     */
    Map<String, Object> properties;

    public PropertyMap() {
        properties = new TreeMap<>();
    }

    public void put(String key, String value) {
        // The value is wrapped in quotes and its backslashes and quotes are escaped.
        properties.put(key.toLowerCase(), "\"" + escape(value) + "\"");
    }

    /**
     * Only backslashes and double quotes are escaped. A null value returns null, and in
     * put(String, String) that concatenates into "\"null\"".
     */
    static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void put(String key, Number value) {
        properties.put(key.toLowerCase(), String.valueOf(value));
    }

    public void put(String key, boolean value) {
        properties.put(key.toLowerCase(), String.valueOf(value));
    }

    /**
     * Values are not quoted or escaped, so callers must pass text that is already a valid JSON
     * value. A key differing only by case overwrites an earlier one.
     */
    public void put(Map<String, String> properties) {
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            this.properties.put(entry.getKey().toLowerCase(), entry.getValue());
        }
    }

    public void put(String key, List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append("\"");
            builder.append(escape(value));
            builder.append("\",");
        }

        // Removes the final comma. For example, ["a","b"] builds "\"a\",\"b\"," and is stored as
        // ["a","b"]. An empty list is stored as [].
        int index = builder.length() - 1;
        String dest = (index > 0) ? builder.toString().substring(0, index) : builder.toString();
        properties.put(key.toLowerCase(), String.format("[%s]", dest));
    }
}
