/*
 * Handles MainActivity's version check: when the server reports that an update is needed, it sets
 * the global show flag and opens the update dialog; every other outcome is only logged.
 */
package com.xq.qyad.ui;

import app.ad.activity.BaseActivity;
import app.util.AppLog;
import app.util.AppState;
import app.util.Navigator;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MVersion;

public class VersionCallback extends BaseActivity.ApiCallback<BaseResultBean<MVersion>>{
    final MainActivity activity;

    VersionCallback(MainActivity activity) {
        // The qualified super call supplies the enclosing activity that the inner ApiCallback
        // class requires.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MVersion> mVersionBaseResultBean) {
        if (mVersionBaseResultBean.doesSuccess()) {
            AppLog.log("MainActivity", "getVersion 成功");
            // Only a need_update value of exactly 1 opens the dialog, with the download URL,
            // description and version number; any other value does nothing.
            if (mVersionBaseResultBean.getData().getNeed_update() == 1) {
                AppState.getInstance().setShowFlag(Boolean.TRUE);
                MVersion.Version version = mVersionBaseResultBean.getData().getVersion();
                Navigator.openVersionDialog(activity, version.getDownload_url(), version.getUpdate_desc(), version.getVersion_num());
            }
        } else {
            AppLog.log("MainActivity", "getVersion 失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        AppLog.log("MainActivity", "getVersion 失败");
    }
}
