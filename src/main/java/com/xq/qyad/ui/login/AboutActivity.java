/*
 * Shows the app's version name after a "V" and a service line built from the token in AppState;
 * the back button only finishes the activity.
 */
package com.xq.qyad.ui.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.ad.activity.BaseActivity;
import app.client.core.databinding.AboutBinding;
import app.util.AppState;

import app.support.kit.statusbar.StatusBarUtils;

import com.xq.news_ad.R;

public class AboutActivity extends BaseActivity {

    public AboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);

        bindClickListeners();
        showVersionInfo();
    }

    public final void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    public final void showVersionInfo() {
        binding.versionText.setText("V" + getVersionName(this));
        // The line is the fixed label followed by whatever getToken returns at creation time; it
        // is not refreshed later.
        binding.serviceText.setText("微信客服：" + AppState.getInstance().getToken());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Asks PackageManager for this package's own info. A NameNotFoundException is printed and
     * leaves the result as "", so the label reads just "V".
     */
    public final String getVersionName(Context context) {

        String mVersionName = "";
        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mVersionName = packageInfo.versionName;// 版本名

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionName;
    }

}
