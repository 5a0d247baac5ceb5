/*
 * Shows a seven-day sign-in streak with week, month and year progress, and lets the user sign by
 * watching a reward ad. onCreate inflates the views, collects the seven day cells into itemViews,
 * requests the sign info and loads the ads. SignInfoCallback stores the reply in signData and
 * redraws through updateSignUi. When the ad base class reports an eCPM, submitSign sends it with
 * the next day's entry id, and SignSuccessCallback then updates signData and redraws again.
 */
package com.xq.qyad.ui.sign;

import android.os.Bundle;
import android.view.View;

import app.ad.activity.AdActivity;
import app.task.ui.DayStatusBinding;
import app.main.core.binding.SignBinding;
import app.util.AppLog;

import app.support.kit.statusbar.StatusBarUtils;
import app.net.AdApiService;
import app.net.ApiClient;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.sign.CSignSuccess;
import com.xq.qyad.bean.sign.MSignData;

import java.util.ArrayList;

public class SignAdActivity extends AdActivity{
    public SignBinding binding;
    /**
     * Server sign info; it stays null until SignInfoCallback stores it, and updateSignUi and
     * submitSign dereference it without a check.
     */
    public MSignData signData;
    /**
     * The seven day cells in day order, filled in onCreate; updateSignUi indexes 0 to 6, so all
     * seven must be added before the first redraw.
     */
    public ArrayList<DayStatusBinding> itemViews = new ArrayList<>();

    /**
     * These static accessors let the callbacks in this package read, replace and redraw the
     * activity's sign state.
     */
    public static MSignData getSignData(SignAdActivity activity) {
        return activity.signData;
    }

    public static MSignData setSignData(SignAdActivity activity, MSignData data) {
        activity.signData = data;
        return data;
    }

    public static void refreshSignView(SignAdActivity activity) {
        activity.updateSignUi();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSignButtonClick(View view) {
        // Until the sign info has loaded there is no day to sign.
        if (signData == null) {
            return;
        }
        // This only starts a reward ad; the sign itself is sent later from logShowEcpm, not from
        // the button press.
        requestRewardAd(6);
    }

    /**
     * Posts an empty BaseBean to the sign-info endpoint; the reply arrives in SignInfoCallback,
     * which fills signData and calls updateSignUi.
     */
    public void loadSignInfo(){

        AdApiService mAdApiService = ApiClient.getInstance().create(AdApiService.class);

        BaseBean mBean = new BaseBean<>();

        ApiClient.getInstance().request(mAdApiService.getSignInfo(getRequestBody(mBean)), new SignInfoCallback(this));

    }

    public final void bindClickListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClick);

        binding.ruleButton.setOnClickListener(view -> {
            AppLog.log("SignActivity", "SHOW 规则");
        });
    }

    /**
     * Redraws everything from the streak length days. Example: days = 3 gives remain 362, cells 1
     * to 3 marked signed, cells 4 to 7 labelled 4天 to 7天, week progress 300 / 7 = 42, month 300 /
     * 30 = 10 and year 300 / 365 = 0 by integer division, with status texts 差4天, 差27天 and 差362天.
     */
    public final void updateSignUi() {
        int days = signData.getSign().getUser().getIsSignDays();
        int remain = 365 - days;
        binding.tipText.setText("还需连续签到" + remain + "天，直接到账");

        // Only seven cells exist, so any streak of seven or more marks all of them signed.
        for (int i = 0; i < 7; i++) {
            if (i < days) {
                itemViews.get(i).dayImage.setBackgroundResource(R.mipmap.ic_task_coin_sign);
                itemViews.get(i).dayStatusDo.setVisibility(View.VISIBLE);
                itemViews.get(i).dayStatus.setVisibility(View.INVISIBLE);
            } else {
                itemViews.get(i).dayImage.setBackgroundResource(R.mipmap.ic_task_coin_un);
                itemViews.get(i).dayStatusDo.setVisibility(View.INVISIBLE);
                itemViews.get(i).dayStatus.setVisibility(View.VISIBLE);
                itemViews.get(i).dayStatus.setText((i + 1) + "天");
            }

        }

        // A today flag of exactly 1 greys the button out and makes it unclickable; any other value
        // leaves it active with 去签到.
        if (signData.getSign().getUser().getIsSignToday() == 1) {
            binding.signButton.setText("已完成");
            binding.signButton.setBackgroundResource(R.drawable.dw_home_btn_undo);
            binding.signButton.setClickable(false);
        } else {
            binding.signButton.setText("去签到");
            binding.signButton.setBackgroundResource(R.drawable.dw_home_btn_do);
            binding.signButton.setClickable(true);
        }


        // Values pass 100 once days exceeds the period, e.g. days = 10 gives 1000 / 7 = 142 for
        // the week bar.
        binding.weekProgress.setProgress((100 * days) / 7);
        binding.monthProgress.setProgress((100 * days) / 30);
        binding.yearProgress.setProgress((100 * days) / 365);

        if (signData.getSign().getUser().getIsSignDays() >= 7) {
            binding.weekStatus.setText("已完成");
        } else {
            binding.weekStatus.setText("差" + (7 - days) + "天");
        }

        binding.weekStatus.setBackgroundResource(R.drawable.dw_home_btn_undo);

        if (signData.getSign().getUser().getIsSignDays() >= 30) {
            binding.monthStatus.setText("已完成");
        } else {
            binding.monthStatus.setText("差" + (30 - days) + "天");
        }

        binding.monthStatus.setBackgroundResource(R.drawable.dw_home_btn_undo);

        if (signData.getSign().getUser().getIsSignDays() >= 365) {
            binding.yearStatus.setText("已完成");
        } else {
            binding.yearStatus.setText("差" + remain + "天");
        }

        binding.yearStatus.setBackgroundResource(R.drawable.dw_home_btn_undo);
    }

    /**
     * Sends the ad's eCPM text as price, with the id of info entry number days, the entry right
     * after the signed ones: days = 2 picks info.get(2), the third day. days is handed to
     * SignSuccessCallback so it can store days + 1. This needs signData loaded, and an info list
     * with no more than days entries makes get throw IndexOutOfBoundsException.
     */
    public void submitSign(String price) {
        AdApiService mAdApiService = ApiClient.getInstance().create(AdApiService.class);

        int day = signData.getSign().getUser().getIsSignDays();

        CSignSuccess mBean = new CSignSuccess(price, signData.getSign().getInfo().get(day).getId());

        ApiClient.getInstance().request(mAdApiService.sendSign(getRequestBody(mBean)), new SignSuccessCallback(this, day));
    }

    /**
     * The container is handed to the base class before the native and reward ads are loaded into
     * it.
     */
    public final void initAdViews(){
        setAdContainer(binding.adContainer);
        loadNativeAd();
        loadRewardAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign);
        // The bound root replaces the layout set on the line before, so the binding's views are
        // the ones on screen.
        binding = SignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);

        bindClickListeners();

        // Order matters: cell i shows day i + 1 in updateSignUi.
        itemViews.add(binding.day1);
        itemViews.add(binding.day2);
        itemViews.add(binding.day3);
        itemViews.add(binding.day4);
        itemViews.add(binding.day5);
        itemViews.add(binding.day6);
        itemViews.add(binding.day7);

        loadSignInfo();

        binding.signButton.setOnClickListener(this::onSignButtonClick);

        initAdViews();
    }

    @Override
    public void logShowEcpm(GMAdEcpmInfo ecpm) {
        super.logShowEcpm(ecpm);
        submitSign(ecpm.getPreEcpm());
    }
}
