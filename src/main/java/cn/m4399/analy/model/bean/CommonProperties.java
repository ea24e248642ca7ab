/*
 * Collects properties shared across records, in two sorted maps with lowercased keys. The keys
 * $oaid, $aaid and $vaid keep their raw values in a separate id map. All other keys are stored as
 * ready-made JSON value text.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.StringUtils2;

import java.util.Map;
import java.util.TreeMap;

public class CommonProperties {
    private final Map<String, String> properties;
    private final Map<String, String> idProperties;

    public CommonProperties() {
        properties = new TreeMap<>();
        idProperties = new TreeMap<>();
    }

    public void put(String key, String value) {
        if (StringUtils2.isEmpty(key)) {
            return;
        }
        // The match is exact and happens before lowercasing, so "$OAID" is not treated as an id;
        // it goes to properties as "$oaid" with a quoted value.
        if ("$oaid".equals(key) || "$aaid".equals(key) || "$vaid".equals(key)) {
            idProperties.put(key.toLowerCase(), value);
        } else {
            // The value is quoted and escaped the same way as in PropertyMap, so it can be pasted
            // straight into a JSON object.
            properties.put(key.toLowerCase(), "\"" + PropertyMap.escape(value) + "\"");
        }
    }

    public Map<String, String> getIdProperties() {
        return idProperties;
    }

    public void put(String key, Number value) {
        if (StringUtils2.isEmpty(key)) {
            return;
        }
        properties.put(key.toLowerCase(), String.valueOf(value));
    }

    public void put(String key, boolean value) {
        if (StringUtils2.isEmpty(key)) {
            return;
        }
        properties.put(key.toLowerCase(), String.valueOf(value));
    }

    public Map<String, String> getProperties() {
        return properties;
    }

}
