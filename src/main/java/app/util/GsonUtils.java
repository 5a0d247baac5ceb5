/*
 * Thin JSON helpers that create a fresh default-configured Gson on each call to convert between
 * JSON text and objects.
 */
package app.util;

import com.google.gson.Gson;

public class GsonUtils {
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        return new Gson().fromJson(jsonStr, cls);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
