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

import j.a.a.b.f_2;
import j.a.a.b.g_2;
import j.a.a.b.i_2;
import j.a.a.b.k;
import j.a.a.b.s;
import j.a.a.b.t;
import j.a.a.b.u;
import j.a.a.b.v;
import j.a.a.e.c_2;

import zlc.season.rxdownload3.extension.ApkInstallExtension;

public final class VersionDialogActivity extends BaseActivity {

    public final String TAG = "VersionDialogActivity";
    public DiaVersionBinding binding;
    public i_2 downloadTask;
    public Disposable disposable;
    public final s downloadStatus = new s();
    public String downloadUrl;
    public String content;
    public String version;

    public ProgressBar progressBar;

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
        downloadTask = new i_2(downloadUrl);
        downloadTask.g(true);

        disposable = j.a.a.a_2.b.a(downloadTask, true)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(this::handleDownloadStatus);

        progressBar.setVisibility(View.VISIBLE);
        binding.updateButton.setVisibility(View.INVISIBLE);
    }

    private void handleDownloadStatus(s status) {
        AppLog.log("版本更新：Size："+status.d()+" TotalSize: "+status.e()+" percent : "+status.g()+" toString : "+status);
        // 更新下载状态
        if (status.e() <= 0){
            progressBar.setProgress(0);
        }else {
            progressBar.setProgress((int) ((status.d()*100) / status.e()));
        }

        if (status instanceof t){
            installApk();
        } else if (status instanceof g_2 || status instanceof u) {
            // A failed or suspended download offers the button again, since back is disabled.
            binding.updateButton.setVisibility(View.VISIBLE);
        }
        updateStatusText(status);


    }

    public final void installApk() {
        j.a.a.a_2.b.b(downloadTask, ApkInstallExtension.class).subscribe();
        finish();
    }

    public final void updateStatusText(s status) {
        String text = "";
        if (status instanceof k) {
            text = "开始";
        } else if (status instanceof u) {
            text = "已暂停";
        } else if (status instanceof v) {
            text = "等待中";
        } else if (status instanceof f_2) {
            text = "暂停";
        } else if (status instanceof g_2) {
            text = "失败";
        } else if (status instanceof t) {
            text = "安装";
        } else if (status instanceof ApkInstallExtension.d_2) {
            text = "安装中";
        } else if (status instanceof ApkInstallExtension.c_2) {
            text = "打开";
        }
        AppLog.info(TAG, "版本更新 --> " + text);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2.a(disposable);
    }
}
