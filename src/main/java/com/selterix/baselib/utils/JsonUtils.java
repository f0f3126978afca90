package com.selterix.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * JSON conversion through Gson. fromJson gives null for a null or empty text.
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so one shared instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Throws when the text is not one flat JSON object.
     */
    public static Map<String, String> toMap(String json) {
        // The anonymous TypeToken subclass keeps Map<String, String> at run time, which a Class
        // argument cannot.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
