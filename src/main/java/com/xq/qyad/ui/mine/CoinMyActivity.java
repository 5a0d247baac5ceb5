/*
 * Fetches the user centre once, when the screen is created, and writes credits, today's coins and
 * money into three text views. Money gets a yuan suffix.
 */
package com.xq.qyad.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import app.ad.activity.BaseActivity;
import app.net.AdApiService;
import app.net.ApiClient;
import app.support.kit.statusbar.StatusBarUtils;
import app.util.AppLog;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MMyCenter;

/**
 * The user's coin and money balance, from user/center.
 */
public class CoinMyActivity extends BaseActivity {
    public TextView coinView;
    public TextView todayView;
    public TextView moneyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_my);
        StatusBarUtils.init(this);

        coinView = findViewById(R.id.coin_my_coin);
        todayView = findViewById(R.id.coin_my_today);
        moneyView = findViewById(R.id.coin_my_money);
        findViewById(R.id.coin_my_back).setOnClickListener(v -> finish());
        loadMyCenter();
    }

    /**
     * Sends an empty BaseBean through getRequestBody as the body. The answer arrives in onSuccess,
     * which writes the views only when status is 1.
     */
    public final void loadMyCenter() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getMyCenter(getRequestBody(new BaseBean<>())),
                new ApiCallback<BaseResultBean<MMyCenter>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MMyCenter> resp) {
                        if (resp.doesSuccess()) {
                            coinView.setText(resp.getData().getCredits());
                            todayView.setText(resp.getData().getTodaycoin());
                            moneyView.setText(resp.getData().getMoney() + "元");
                        } else {
                            // On failure the views keep their layout text. There is no retry, so
                            // reopening the screen is the only way to reload.
                            AppLog.log("CoinMyActivity", "getMyCenter 失败");
                        }
                    }
                });
    }
}
