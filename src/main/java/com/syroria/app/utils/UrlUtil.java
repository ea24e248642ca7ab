/*
 * Splits a URL into the part before "?" and a map of query parameters, split on "&" and then "=";
 * there is no decoding. Null or blank input leaves both fields null, and a URL without a query
 * leaves params null.
 */
package com.syroria.app.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        url = url.trim();
        if (url.equals("")) {
            return entity;
        }
        // Only the text between the first and second "?" is parsed: "a?b=1?c=2" gives {b=1}, and
        // "a?" leaves params null.
        String[] baseplim = url.split("\\?");
        entity.baseUrl = baseplim[0];
        if (baseplim.length == 1) {
            return entity;
        }
        String[] params = baseplim[1].split("&");
        entity.params = new HashMap<>();
        for (String p :
                params) {
            // "k=v=w" keeps only "v", and a repeated key keeps its last value.
            String[] kv = p.split("=");
            // a parameter without a value ("a" or "a=") maps to an empty string
            entity.params.put(kv.length > 0 ? kv[0] : "", kv.length > 1 ? kv[1] : "");
        }
        return entity;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
