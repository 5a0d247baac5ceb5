/*
 * Starts the app's shared services and hides app content while the app is in the background. At
 * startup it installs multidex, sets up the app state, the initializer, a crash handler and the
 * Baidu ads SDK, and grants that SDK its device-ID and app-list permissions. It also registers
 * itself for activity lifecycle callbacks. The started-activity count rises in onActivityStarted
 * and falls in onActivityStopped; when it reaches zero, showMaskView lays a full-screen white
 * overlay window over everything. The next activity start removes that overlay.
 */
package com.xq.qyad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.core.AppInitializer;
import app.crash.CrashHandler;
import app.util.AppState;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.kwad.sdk.core.imageloader.utils.L;
import com.xq.news_ad.R;

public class ADApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * This is set in onCreate, so getAppContext returns null if it is called before the
     * application is created.
     */
    public static Context   appContext;
    public View maskView;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * This counts started activities that have not yet stopped. For example, A starts (1), opening
     * B starts it (2) and stops A (1), and pressing home stops B (0), which shows the mask.
     */
    public int countActivity = 0;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, which runs before onCreate, so classes in
        // the secondary dex files can load once the init code runs.
        MultiDex.install(base);
        Log.d("ADApplication", "分包成功");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // 全局初始化 AppState
        AppState.getInstance().init(this);


        AppInitializer.init(this);
        // This replaces the default handler for uncaught exceptions on every thread, and it is set
        // after the initializers have run.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName("趣赚看点")
                .setAppsid("YOUR_BAIDU_APPSID")
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .build(this);
        config.init();

        // Registering here makes the lifecycle methods below run for every activity in the
        // process.
        registerActivityLifecycleCallbacks(this);//注册监听

        // 开启读取设备ID权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        // 开启获取应用列表权限
        MobadsPermissionSettings.setPermissionAppList(true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        countActivity++;
        // The mask is removed on any activity start. The null check skips removal when no mask was
        // added, for example when the overlay permission was missing.
        if (maskView != null) {
            WindowManager windowManager =(WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(maskView);
            maskView = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        countActivity--;
        L.i("onActivityStopped", "countActivity=" + countActivity);
        // Using <= 0 rather than == 0 still shows the mask if the count ever drops below zero.
        if (countActivity <= 0) {
            showMaskView();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public final void showMaskView() {
        // Without the overlay permission that Settings grants, adding the window would throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        WindowManager windowManager =(WindowManager) getSystemService(WINDOW_SERVICE);
        // maskView is assigned only after the permission check passes, so onActivityStarted finds
        // it null whenever the early return was taken.
        maskView = new View(this);
        maskView.setBackgroundResource(R.color.white);

        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;

        layoutParams.format = PixelFormat.RGB_565;
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus away from other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Android O and later accept only TYPE_APPLICATION_OVERLAY for this kind of window; older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        windowManager.addView(maskView, layoutParams);
    }
}
