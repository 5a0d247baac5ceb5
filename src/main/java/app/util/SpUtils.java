package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every value lives in the single private preferences file "qy_sdk_share_data"; getters and
 * setters must use identical keys.
 */
public class SpUtils {
    public static class EditorCompat {
        /**
         * Looked up once when the class loads; null when Editor has no apply().
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                Class<Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        // uses apply() when available, otherwise falls back to commit()
        public static void applyOrCommit(Editor editor) {
            try {
                Method method = applyMethod;
                if (method != null) {
                    method.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            }
            // Also reached when invoking apply() throws, so the write is still committed
            // synchronously.
            editor.commit();
        }
    }

    /**
     * The type of the default picks the getter. Returns null for a null context or a default of
     * any other type, including null. A stored value of a different type makes the typed getter
     * throw ClassCastException.
     */
    public static Object getValue(Context context, String str, Object obj) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("qy_sdk_share_data", 0);
        if (obj instanceof String) {
            return sharedPreferences.getString(str, (String) obj);
        }
        if (obj instanceof Integer) {
            return sharedPreferences.getInt(str, ((Integer) obj).intValue());
        }
        if (obj instanceof Boolean) {
            return sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue());
        }
        if (obj instanceof Float) {
            return sharedPreferences.getFloat(str, ((Float) obj).floatValue());
        }
        if (obj instanceof Long) {
            return sharedPreferences.getLong(str, ((Long) obj).longValue());
        }
        return null;
    }

    /**
     * Does nothing for a null context; types other than the five listed are stored as their
     * toString() text.
     */
    public static void putValue(Context context, String str, Object obj) {
        if (context == null) {
            return;
        }
        Editor edit = context.getSharedPreferences("qy_sdk_share_data", 0).edit();
        if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Long) obj).longValue());
        } else {
            edit.putString(str, obj.toString());
        }
        EditorCompat.applyOrCommit(edit);
    }

    /**
     * Each setter logs the value, then stores it under a fixed key as a String.
     */
    public static void setUserId(String str) {
        AppLog.log("QYSPUtils", "userId -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_sdk_app_user_id", str);
    }

    public static void setBdOutId(String str) {
        AppLog.log("QYSPUtils", "setBdOutID -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_baidu_out_id", str);
    }

    public static void setDeviceId(String str) {
        AppLog.log("QYSPUtils", "setDeviceID -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_device_id", str);
    }

    public static void setDeviceImei(String str) {
        AppLog.log("QYSPUtils", "setDeviceImei -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_device_imei", str);
    }

    public static void setDeviceOaid(String str) {
        AppLog.log("QYSPUtils", "setDeviceOaid -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_device_oaid", str);
    }

    public static void setDeviceUUid(String str) {
        AppLog.log("QYSPUtils", "setDeviceUUID -> " +  str);
        putValue(AppState.getInstance().getContext(), "qy_device_uuid", str);
    }

    public static String getUserId() {
        // The "" default makes a missing key read as an empty string; a null context makes
        // getValue return null here.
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
