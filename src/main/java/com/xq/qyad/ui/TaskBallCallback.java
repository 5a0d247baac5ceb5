/*
 * Handles the float-ball request started by MainActivity.requestTaskBall: on a successful server
 * result it passes the data to showPoint, and otherwise it only logs the failure.
 */
package com.xq.qyad.ui;

import app.ad.activity.BaseActivity;
import app.util.AppLog;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskBall;

public class TaskBallCallback extends BaseActivity.ApiCallback<BaseResultBean<MTaskBall>> {
    final MainActivity activity;

    TaskBallCallback(MainActivity activity) {
        // ApiCallback is an inner class of BaseActivity, so its constructor needs the enclosing
        // activity as a qualified super call.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskBall> mTaskBallBaseResultBean) {
        // A transport success can still carry a server-side failure flag, and that case shows no
        // ball.
        if (mTaskBallBaseResultBean.doesSuccess()) {
            AppLog.log("MainActivity", "getTaskFloatBall 成功");
            activity.showPoint(mTaskBallBaseResultBean.getData());
        } else {
            AppLog.log("MainActivity", "getTaskFloatBall 失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        AppLog.log("MainActivity", "getTaskFloatBall 失败");
    }
}
