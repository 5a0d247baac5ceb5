/*
 * Handles the reply to a sign submission from SignAdActivity.submitSign, with day holding the
 * streak length at the time of submission.
 */
package com.xq.qyad.ui.sign;

import app.ad.activity.BaseActivity;
import app.util.AppLog;
import app.util.AppState;
import app.util.ToastUtils;

import app.event.SignSuccessEvent;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.sign.MSignSuccess;

import org.greenrobot.eventbus.EventBus;

public class SignSuccessCallback extends BaseActivity.ApiCallback<BaseResultBean<MSignSuccess>> {
    private final SignAdActivity activity;
    private final int day;
    public SignSuccessCallback(SignAdActivity activity, int day) {
        // ApiCallback is an inner class of BaseActivity, bound to the activity
        activity.super();
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onSuccess(BaseResultBean<MSignSuccess> mSuccess) {
        if (mSuccess.doesSuccess()) {
            AppLog.log("SignActivity", "sendSignSuccess 成功");

            // Updates the cached sign data locally rather than refetching it: day = 3 stores a
            // streak of 4 and sets the sign flag to 2, then redraws.
            SignAdActivity.getSignData(activity).getSign().getUser().setSign_day(day + 1);
            SignAdActivity.getSignData(activity).getSign().getUser().setIs_sign(2);
            SignAdActivity.refreshSignView(activity);
            // Adds the reward amount to the shared coin total, then posts SignSuccessEvent with
            // the new streak so other EventBus subscribers can react.
            AppState.getInstance().addCoins(mSuccess.getData().getAmount());

            EventBus.getDefault().post(new SignSuccessEvent(day + 1));
        } else {

            // A failed result and a transport error both show the same retry toast.
            AppLog.log("SignActivity", "sendSignSuccess 失败");
            ToastUtils.showShortToast("签到失败，请稍后再试");
        }
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        AppLog.log("SignActivity", "sendSignSuccess 失败");
        ToastUtils.showShortToast("签到失败，请稍后再试");
    }
}
