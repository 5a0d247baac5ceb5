// Stand-in for the Baidu ad SDK's permission switches (com.baidu.mobads.sdk.api), written from ADApplication's calls:
// it only keeps the switches; the stand-in reads no device data.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
