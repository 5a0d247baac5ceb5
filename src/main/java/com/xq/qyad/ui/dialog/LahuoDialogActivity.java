/*
 * Reads logId and packageName from the starting intent and wires the open and close buttons. Open
 * hands off to the target app's launch activity.
 */
package com.xq.qyad.ui.dialog;

import android.content.Intent;
import android.os.Bundle;

import app.ad.activity.BaseActivity;
import app.support.kit.statusbar.StatusBarUtils;
import app.util.ToastUtils;

import com.xq.news_ad.R;

/**
 * Asks the user to open the app of the "packageName" extra; says so when it is not installed.
 */
public class LahuoDialogActivity extends BaseActivity {
    public String logId;
    public String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lahuo_dialog);
        StatusBarUtils.init(this);

        logId = getIntent().getStringExtra("logId");
        packageName = getIntent().getStringExtra("packageName");
        findViewById(R.id.lahuo_open).setOnClickListener(v -> openApp());
        findViewById(R.id.lahuo_close).setOnClickListener(v -> finish());
    }

    public final void openApp() {
        // getLaunchIntentForPackage returns null when the package isn't installed or has no launch
        // activity. The packageName check avoids asking with no package at all.
        Intent launch = packageName == null ? null : getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            ToastUtils.showShortToast("应用未安装");
            return;
        }
        startActivity(launch);
        // Finishing after the start keeps this dialog from staying under the opened app.
        finish();
    }
}
