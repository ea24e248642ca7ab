// Stand-in for the project's IM engine (com.im2, not in the build): the engine's JSON helper (Gson).
package com.im2.util;

import com.google.gson.Gson;

public class JsonParserIM {

    private static final Gson GSON = new Gson();

    /** Null when the text is not JSON of that shape. */
    public static <T> T getObject(Class<T> clazz, String jsonValue) {
        if (jsonValue == null) {
            return null;
        }
        try {
            return GSON.fromJson(jsonValue, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }
}
