/*
 * Receives the withdrawal-screen data requested by TixianActivity.loadTxData. On a successful
 * result it passes the data through the static setter to updateTxUi, which stores txData and
 * rebuilds the cash grid. Failures are only logged, so txData keeps its previous value, null
 * before the first success.
 */
package com.xq.qyad.ui.tixian;

import app.ad.activity.BaseActivity;
import app.util.AppLog;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXData;

public class WithdrawDataCallback extends BaseActivity.ApiCallback<BaseResultBean<MTXData>> {
    private final TixianActivity activity;
    public WithdrawDataCallback(TixianActivity activity) {
        // ApiCallback is an inner class of BaseActivity, bound to the activity
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MTXData> result) {
        if (result.doesSuccess()) {
            AppLog.log("TixianFragment", "getTxData 成功");
            TixianActivity.setTxData(activity, result.getData());
        } else {
            AppLog.log("TixianFragment", "getTxData 失败");
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        AppLog.log("TixianFragment", "getTxData 失败");
    }
}
