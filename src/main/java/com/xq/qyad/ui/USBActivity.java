/*
 * Static screen that sets up the status bar and finishes when its back button is tapped; it holds
 * no state beyond the view binding.
 */
package com.xq.qyad.ui;

import android.os.Bundle;
import android.view.View;

import app.support.kit.statusbar.StatusBarUtils;
import app.task.ui.ActivityUsbBinding;
import app.ad.activity.BaseActivity;

public class USBActivity extends BaseActivity {
    private ActivityUsbBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUsbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }
}
