/*
 * Settings screen. onCreate binds click handlers and fills the profile, version and cache-size
 * rows. loadUserInfo reads the shared login info from AppState. It sizes the internal cache and,
 * when mounted, the external cache through calculateDirSize, then turns the byte count into text
 * with formatSize. Logout opens LoginActivity, the version row shows a fixed toast, and the cache
 * row asks for confirmation in a dialog before resetting the size label.
 */
package com.xq.qyad.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ad.activity.BaseActivity;
import app.client.core.databinding.SetBinding;
import app.client.core.image.AvatarListener;
import app.util.AppLog;
import app.util.AppState;
import app.util.Navigator;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import app.support.kit.statusbar.StatusBarUtils;

import com.xq.news_ad.R;
import com.xq.qyad.bean.home.MLogin;

import java.io.File;
import java.math.BigDecimal;

public class SetActivity extends BaseActivity {

    public SetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        binding = SetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);

        bindClickListeners();
        loadUserInfo();
        // Called after bindClickListeners, these replace the logging handlers it set on the same
        // two views, so the links open pages through Navigator.
        binding.agreementText.setOnClickListener(this::onUserAgreementLinkClick);
        binding.privacyText.setOnClickListener(this::onPrivacyPolicyLinkClick);
    }


    public final void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.logoutButton.setOnClickListener(this::onLogoutClick);
        binding.cleanCacheButton.setOnClickListener(this::onCleanCacheClick);
        binding.versionItem.setOnClickListener(this::onVersionClick);
        binding.agreementText.setOnClickListener(this::onAgreementLinkClick);
        binding.privacyText.setOnClickListener(this::onPolicyLinkClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLogoutClick(View view) {
        doLogout();
    }

    private void onCleanCacheClick(View view) {
        showCleanCacheDialog();
    }

    private void onVersionClick(View view) {
        showLatestVersionToast();
    }

    private void onAgreementLinkClick(View view) {
        showUserAgreement();
    }

    private void onPolicyLinkClick(View view) {
        showPrivacyPolicy();
    }

    private void onUserAgreementLinkClick(View view) {
        Navigator.openUserAgreement(this);
    }

    private void onPrivacyPolicyLinkClick(View view) {
        Navigator.openPrivacyPolicy(this);
    }

    public final void showUserAgreement() {
        AppLog.info("SetActivity", "onXYClick");
    }

    public final void showPrivacyPolicy() {
        AppLog.info("SetActivity", "onYSClick");
    }

    /**
     * The login screen is started on top. This activity stays on the back stack and AppState is
     * left unchanged.
     */
    public final void doLogout() {
        AppLog.info("SetActivity", "doLogout");
        Intent intent = new Intent();
        intent.setClass(SetActivity.this, LoginActivity.class);
        this.startActivity(intent);
    }


    /**
     * Same lookup as in AboutActivity: a NameNotFoundException is printed and the empty string is
     * returned, so the row reads "V".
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


    public final void loadUserInfo() {
        // When getLoginInfo returns null, avatar and nickname keep their layout defaults, while
        // the version and cache rows are still filled.
        MLogin userInfo = AppState.getInstance().getLoginInfo();
        if (userInfo != null) {
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .listener(new AvatarListener(this))
                    .into(binding.avatarImage);
            binding.nicknameText.setText(userInfo.getNickname());
        }

        binding.versionText.setText("V" + getVersionName(this));
        // The cache size is computed synchronously here, so the cost grows with the number of
        // files in the cache trees.
        binding.cacheSizeText.setText(getCacheSize(this));
    }

    public final void showCleanCacheDialog() {
        AppLog.info("SetActivity", "onCleanClick");

        // Confirming sets the size label to "0MB" and shows a success toast; the label is
        // recomputed only on the next onCreate. Either button dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要清除缓存么？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The anonymous listener reaches the binding through the static getBinding
                // accessor, passing the outer instance.
                getBinding(SetActivity.this).cacheSizeText.setText("0MB");
                ToastUtils.showShortToast("清除成功");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();


    }

    public final void showLatestVersionToast() {
        AppLog.info("SetActivity", "onVersionClick");
        ToastUtils.showShortToast("已是最新版");
    }

    public static SetBinding getBinding(SetActivity activity) {
        return activity.binding;
    }

    /**
     * Adds up file lengths, recursing into subdirectories. Every Exception is caught here, so a
     * null dir or a null listFiles result returns the total so far, which is 0 for a missing
     * directory. Each recursive call catches its own failures, so a bad subdirectory adds only its
     * partial sum while the outer loop continues; callers never receive the declared exception.
     */
    public static long calculateDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                size += files[i].isDirectory() ? calculateDirSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Divides by 1024 until the value is below the next unit, then rounds to two decimals half up.
     * For example, 1536 becomes "1.50KB" and 3145728 becomes "3.00MB". Below 1024 the double is
     * printed as is, so 512 becomes "512.0B".
     */
    public static String formatSize(double value) {
        double kiloByte = value / 1024;
        if (kiloByte < 1) {
            return value + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString rounds the double's shortest decimal form rather than
            // its exact binary expansion. The terabyte branch below passes the double directly
            // instead.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";

    }


    /**
     * A null external cache dir is absorbed inside calculateDirSize and adds 0. Because that
     * method catches its own exceptions, the "0MB" fallback here is reached only by failures
     * outside it.
     */
    public static String getCacheSize(Context context) {
        try {
            long cacheSize = calculateDirSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += calculateDirSize(context.getExternalCacheDir());
            }
            return formatSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            return "0MB";
        }

    }
}
