/*
 * Receives the sign-info reply for SignAdActivity. On a successful result it stores the data
 * through the activity's static setter and redraws the sign screen. A failed result or an error is
 * only logged and leaves signData unchanged, null on the first load, so the sign button keeps
 * returning early.
 */
package com.xq.qyad.ui.sign;

import app.ad.activity.BaseActivity;
import app.util.AppLog;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.sign.MSignData;

public class SignInfoCallback extends BaseActivity.ApiCallback<BaseResultBean<MSignData>> {
    private final SignAdActivity activity;
    public SignInfoCallback(SignAdActivity activity) {
        // ApiCallback is an inner class of BaseActivity, bound to the activity
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MSignData> mSignBean) {
        if (mSignBean.doesSuccess()) {
            AppLog.log("SignActivity", "getSignInfo 成功");
            SignAdActivity.setSignData(activity, mSignBean.getData());
            SignAdActivity.refreshSignView(activity);
        } else {
            AppLog.log("SignActivity", "getSignInfo 失败");
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        AppLog.log("SignActivity", "getSignInfo 失败");
    }
}
