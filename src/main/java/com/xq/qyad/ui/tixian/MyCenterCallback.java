/*
 * Receives the user-centre reply that TixianActivity.loadMyCenter requests after a withdrawal, and
 * copies today's coins and the credits into the shared AppState singleton. It does not touch the
 * activity's views; TixianActivity.onResume reads AppState when the screen comes back. Failures
 * are only logged.
 */
package com.xq.qyad.ui.tixian;

import app.ad.activity.BaseActivity;
import app.util.AppLog;
import app.util.AppState;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MMyCenter;

public class MyCenterCallback extends BaseActivity.ApiCallback<BaseResultBean<MMyCenter>> {
    private final TixianActivity activity;
    public MyCenterCallback(TixianActivity activity) {
        // ApiCallback is an inner class of BaseActivity, bound to the activity
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MMyCenter> result) {
        if (result.doesSuccess()) {
            AppLog.log("TixianFragment", "getMyCenter 成功");

            AppState.getInstance().setCoins(result.getData().getTodaycoin());
            AppState.getInstance().setMoney(result.getData().getCredits());
        } else {
            AppLog.log("TixianFragment", "getMyCenter 失败");
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        AppLog.log("TixianFragment", "getSignInfo 失败");
    }
}
