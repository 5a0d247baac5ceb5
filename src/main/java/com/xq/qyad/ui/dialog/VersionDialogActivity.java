/*
 * Shows a forced-update screen. onCreate copies the url, content and version intent extras into
 * fields and onto the layout. A tap on the update button runs startDownload, which builds a
 * Mission and subscribes to RxDownload statuses on the main thread. Each status goes to
 * handleDownloadStatus, which moves the progress bar and shows the button again after failure or
 * suspension. On success it hands the file to the APK install extension and closes the screen. The
 * subscription is held in disposable and released in onDestroy.
 */
package com.xq.qyad.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.ad.activity.BaseActivity;
import app.client.core.databinding.DiaVersionBinding;
import app.util.AppLog;

import io.reactivex.disposables.Disposable;

import com.xq.news_ad.R;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;
import zlc.season.rxdownload3.core.Waiting;
import zlc.season.rxdownload3.extension.ApkInstallExtension;
import zlc.season.rxdownload3.helper.UtilsKt;

public final class VersionDialogActivity extends BaseActivity {

    public final String TAG = "VersionDialogActivity";
    public DiaVersionBinding binding;
    public Mission downloadTask;
    public Disposable disposable;
    public final Status downloadStatus = new Status();
    public String downloadUrl;
    public String content;
    public String version;

    public ProgressBar progressBar;

    /**
     * Since back does nothing, the only way this code closes the screen is the finish() after a
     * successful download.
     */
    @Override
    public void onBackPressed() {
        //让真返回键不可用
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dia_version);
        binding = DiaVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getStringExtra yields null for a missing extra; startDownload later replaces a null or
        // empty url with the default address.
        downloadUrl = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        version = getIntent().getStringExtra("version");

        progressBar = binding.progressBar;

        binding.versionText.setText(version);
        binding.contentText.setText(content);

        binding.updateButton.setOnClickListener(this::onUpdateButtonClick);
    }

    private void onUpdateButtonClick(View v) {
        startDownload();
    }

    public final void startDownload() {
        //默认版本更新地址
        if (TextUtils.isEmpty(downloadUrl)) downloadUrl = "https://files.example/business/2/63fbb7d8b74e870fc2e8cd8bf3ce1488.apk";
        // The package is fetched over TLS only, so it cannot be swapped on the way.
        downloadUrl = downloadUrl.replaceFirst("^http://", "https://");
        AppLog.info(TAG, "版本更新 downloadUrl = " + downloadUrl);
        downloadTask = new Mission(downloadUrl);
        // With overwrite on, a repeated download of this mission replaces a file already saved for
        // it.
        downloadTask.setOverwrite(true);

        // The true argument starts the mission at once. Statuses are moved to the main thread
        // because handleDownloadStatus touches views.
        disposable = RxDownload.INSTANCE.create(downloadTask, true)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(this::handleDownloadStatus);

        // Hiding the button after subscribing stops a second tap from starting another mission
        // while this one runs. INVISIBLE keeps its layout space for when it is shown again.
        progressBar.setVisibility(View.VISIBLE);
        binding.updateButton.setVisibility(View.INVISIBLE);
    }

    private void handleDownloadStatus(Status status) {
        AppLog.log("版本更新：Size："+status.getDownloadSize()+" TotalSize: "+status.getTotalSize()+" percent : "+status.percent()+" toString : "+status);
        // 更新下载状态
        if (status.getTotalSize() <= 0){
            // A total of zero or less would make the division below meaningless, so progress is
            // pinned at 0.
            progressBar.setProgress(0);
        }else {
            // Gives a whole-number percent by multiplying before the integer division. For
            // example, 512 of 2048 bytes gives 51200 / 2048 = 25, where dividing first would
            // truncate to 0.
            progressBar.setProgress((int) ((status.getDownloadSize()*100) / status.getTotalSize()));
        }

        // Only Succeed triggers installation; states such as Waiting or Downloading just move the
        // bar.
        if (status instanceof Succeed){
            installApk();
        } else if (status instanceof Failed || status instanceof Suspend) {
            // A failed or suspended download offers the button again, since back is disabled.
            binding.updateButton.setVisibility(View.VISIBLE);
        }
        // This runs for every status, including Succeed after installApk has already called
        // finish().
        updateStatusText(status);


    }

    /**
     * The install subscription is not stored, so the disposal in onDestroy, which follows this
     * finish(), covers only the download stream.
     */
    public final void installApk() {
        RxDownload.INSTANCE.extension(downloadTask, ApkInstallExtension.class).subscribe();
        finish();
    }

    /**
     * Maps each status class to a label and only logs it; no view changes. A status matching none
     * of the branches logs an empty string.
     */
    public final void updateStatusText(Status status) {
        String text = "";
        if (status instanceof Normal) {
            text = "开始";
        } else if (status instanceof Suspend) {
            text = "已暂停";
        } else if (status instanceof Waiting) {
            text = "等待中";
        } else if (status instanceof Downloading) {
            text = "暂停";
        } else if (status instanceof Failed) {
            text = "失败";
        } else if (status instanceof Succeed) {
            text = "安装";
        } else if (status instanceof ApkInstallExtension.Installing) {
            text = "安装中";
        } else if (status instanceof ApkInstallExtension.Installed) {
            text = "打开";
        }
        AppLog.info(TAG, "版本更新 --> " + text);
    }


    /**
     * Ends the download subscription so later statuses no longer reach this destroyed activity's
     * views. disposable is still null if the update button was never tapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UtilsKt.dispose(disposable);
    }
}
