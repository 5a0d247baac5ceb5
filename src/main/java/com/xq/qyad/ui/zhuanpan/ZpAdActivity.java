/*
 * Each spin requests a reward ad. logShowEcpm then posts the claim with the ad's eCPM, stores the
 * parsed answer and adds the award to AppState. onRewardClosed reads that stored answer, so it
 * shows a result only if logShowEcpm ran first in the same ad cycle.
 */
package com.xq.qyad.ui.zhuanpan;

import android.content.Intent;
import android.os.Bundle;

import app.ad.activity.AdActivity;
import app.net.HttpUtils;
import app.support.kit.statusbar.StatusBarUtils;
import app.util.AppLog;
import app.util.AppState;
import app.util.GsonUtils;
import app.util.ToastUtils;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.xq.news_ad.R;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.ui.RewardDialogAdActivity;

/**
 * The wheel task of the "task_id" extra: a spin plays a reward ad, whose eCPM claims the award
 * from send_award; the award is then shown in RewardDialogAdActivity.
 */
public class ZpAdActivity extends AdActivity {
    /**
     * Passed to requestRewardAd on every spin.
     */
    public static final int REWARD_TYPE = 1;

    /**
     * 0 when the extra is missing, and sent as is in the claim.
     */
    public long taskId;
    public MTaskRewardLogid taskRewardLog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zp);
        StatusBarUtils.init(this);

        taskId = getIntent().getLongExtra("task_id", 0L);
        findViewById(R.id.zp_back).setOnClickListener(v -> finish());
        findViewById(R.id.zp_start).setOnClickListener(v -> requestRewardAd(REWARD_TYPE));
    }

    @Override
    public void logShowEcpm(GMAdEcpmInfo adEcpmInfo) {
        super.logShowEcpm(adEcpmInfo);
        try {
            // logid is 0 because no answer log precedes a spin; the ad's pre-eCPM goes along with
            // it.
            String response = HttpUtils.postJson("http://quiz-api.example/taskcenter/send_award",
                    new CTaskRewardLogid(taskId, 0L, adEcpmInfo.getPreEcpm()));
            AppLog.d("ZpAdActivity", response);
            MTaskRewardLogid bean = GsonUtils.fromJson(response, MTaskRewardLogid.class);
            // Stored before addCoins, so an answer whose data is null, which makes getAward throw,
            // still reaches onRewardClosed and shows its status there.
            taskRewardLog = bean;
            AppState.getInstance().addCoins(bean.getData().getAward());
        } catch (Exception e) {
            AppLog.i("ZpAdActivity", "send_award 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardClosed() {
        super.onRewardClosed();
        try {
            // null when no answer arrived, for example when the post threw; the ad then closes
            // with nothing shown.
            if (taskRewardLog != null) {
                if (taskRewardLog.getStatus() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(ZpAdActivity.this, RewardDialogAdActivity.class);
                    String text = "金币奖励发放成功";
                    // Falls back to the generic text when the answer carries no data.
                    if (taskRewardLog.getData() != null) {
                        text = "恭喜获得" + taskRewardLog.getData().getAward() + "金币";
                    }
                    intent.putExtra("title", text);
                    startActivityForResult(intent, REQUEST_REWARD_DIALOG);
                } else {
                    ToastUtils.showShortToast("领取奖励失败，请联系客服");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
