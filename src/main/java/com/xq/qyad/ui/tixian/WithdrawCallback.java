/*
 * Handles the reply to TixianActivity.requestWithdraw. On success it toasts 提现成功 and reloads both
 * the withdrawal data and the user centre, so the grid, the remaining count and the balances are
 * rebuilt from the server. A failed result or an error is only logged, and no message is shown.
 */
package com.xq.qyad.ui.tixian;

import app.ad.activity.BaseActivity;
import app.util.AppLog;
import app.util.ToastUtils;

import com.xq.qyad.bean.BaseResultBean;

public class WithdrawCallback extends BaseActivity.ApiCallback<BaseResultBean> {
    private final TixianActivity activity;
    public WithdrawCallback(TixianActivity activity) {
        // ApiCallback is an inner class of BaseActivity, bound to the activity
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean result) {
        if (result.doesSuccess()) {
            AppLog.log("TixianFragment", "onTxClick 成功");

            ToastUtils.showShortToast("提现成功");

            activity.loadTxData();
            activity.loadMyCenter();
        } else {
            AppLog.log("TixianFragment", "onTxClick 失败");
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        AppLog.log("TixianFragment", "onTxClick 失败");
    }
}
