package com.syroria.app.utils;

import com.google.gson.Gson;

public class JsonParser {

    public static String TAG = "JsonParser";

    /**
     * <h2>将字符串转为 json 对象</h2>
     * Null when the text is not JSON of that type.
     */
    public static <T> T getObject(Class<T> clazz, String jsonValue) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonValue, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 将对象转为 jsonString
     */
    public static String objectToString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
