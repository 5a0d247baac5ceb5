/*
 * Reads and writes typed values in one private SharedPreferences file, "qy_sdk_share_data". It
 * also wraps that file with setters and getters for a user id, an out id and several device
 * identifiers. putValue and getValue pick the typed accessor from the runtime class of the value
 * or default. putValue saves through EditorCompat, which prefers the asynchronous apply over the
 * blocking commit. The named helpers take their Context from AppState, so AppState.init has to run
 * before them.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {
    public static class EditorCompat {
        /**
         * This is looked up once when EditorCompat loads, and null means Editor has no apply
         * method.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        // uses apply() when available, otherwise falls back to commit()
        public static void applyOrCommit(Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, so the
                    // call does not wait for the file.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            // This is reached when apply is missing or its reflective call fails, so the change is
            // still written, synchronously.
            editor.commit();
        }
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        if (context == null) {
            // A null context returns null, not the default.
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("qy_sdk_share_data", Context.MODE_PRIVATE);
        // The default's type decides which typed getter runs. A null default or any other type,
        // such as Double, matches nothing and returns null.
        if (defaultValue instanceof String) {
            // SharedPreferences throws ClassCastException if the key already holds a different
            // type than the default asks for.
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, ((Integer) defaultValue).intValue());
        }
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        }
        if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue());
        }
        if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, ((Long) defaultValue).longValue());
        }
        return null;
    }

    public static void putValue(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        Editor editor = context.getSharedPreferences("qy_sdk_share_data", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            // Other types are stored as their toString text, so a Double 1.5 becomes the String
            // "1.5" and must be read back with a String default.
            editor.putString(key, value.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    public static void setUserId(String value) {
        // Each setter logs the value under the tag "QYSPUtils" before saving it.
        AppLog.log("QYSPUtils", "userId -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_sdk_app_user_id", value);
    }

    public static void setBdOutId(String value) {
        AppLog.log("QYSPUtils", "setBdOutID -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_baidu_out_id", value);
    }

    public static void setDeviceId(String value) {
        AppLog.log("QYSPUtils", "setDeviceID -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_device_id", value);
    }

    public static void setDeviceImei(String value) {
        AppLog.log("QYSPUtils", "setDeviceImei -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_device_imei", value);
    }

    public static void setDeviceOaid(String value) {
        AppLog.log("QYSPUtils", "setDeviceOaid -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_device_oaid", value);
    }

    public static void setDeviceUUid(String value) {
        AppLog.log("QYSPUtils", "setDeviceUUID -> " +  value);
        putValue(AppState.getInstance().getContext(), "qy_device_uuid", value);
    }

    public static String getUserId() {
        // The String default selects getString, and a key never set returns that default. This
        // needs a non-null context, since getValue returns null without one and toString is called
        // directly on the result.
        return getValue(AppState.getInstance().getContext(), "qy_sdk_app_user_id", "").toString();
    }

    public static String getBdOutId() {
        return getValue(AppState.getInstance().getContext(), "qy_baidu_out_id", "").toString();
    }

    public static String getDeviceId() {
        return getValue(AppState.getInstance().getContext(), "qy_device_id", "").toString();
    }

    public static String getDeviceImei() {
        return getValue(AppState.getInstance().getContext(), "qy_device_imei", "").toString();
    }

    public static String getDeviceOaid() {
        return getValue(AppState.getInstance().getContext(), "qy_device_oaid", "").toString();
    }
}
