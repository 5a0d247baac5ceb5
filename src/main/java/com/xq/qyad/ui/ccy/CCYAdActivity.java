/*
 * Runs an idiom quiz screen that fetches a question from the server, puts its answer options on
 * eight letter views and its words into a 24-cell grid, and posts the tapped option back. A
 * successful reply replaces the current question and is rebound at once. A correct answer then
 * shows the red-packet layout. A wrong one shows the explanation, starts a 3-second countdown that
 * keeps Next disabled, and loads a feed ad through a new FeedAdManager. The answer's logid and the
 * task id are later posted with an ad's eCPM to claim coins, and onRewardClosed reads that claim's
 * result to open the reward dialog or show a toast.
 */
package com.xq.qyad.ui.ccy;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.activity.AdActivity;
import app.ad.FeedAdManager;
import app.lib.core.databinding.ActivityCcyBinding;
import app.net.HttpUtils;
import app.util.AppLog;
import app.util.AppState;
import app.util.GsonUtils;
import app.util.ToastUtils;
import app.support.kit.statusbar.StatusBarUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.xq.news_ad.R;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MCCYData;
import com.xq.qyad.bean.dt.MCCYWords;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.ui.RewardDialogAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CCYAdActivity extends AdActivity {
    /**
     * Assigned in onCreate before any other method runs, so every view access below needs onCreate
     * to have finished.
     */
    public ActivityCcyBinding binding;
    /**
     * Created on the first bindQuestion and reused after that, so later questions only swap its
     * list.
     */
    public WordAdapter adapter;

    public boolean answered = false;    // a flag indict if current question is answered
    /**
     * Set true only by showRedPacket and cleared by resetQuestionState.
     */
    public boolean correct = false;
    /**
     * Handed to the base class through setAdContainer each time prepareAdViews runs.
     */
    public FrameLayout topAdContainer;
    /**
     * Holds the single feed-ad view; requestAd empties it and showLoadedAd replaces its content.
     */
    public FrameLayout feedAdContainer;

    /**
     * Read from the "task_id" extra and defaults to 0 when the extra is absent; it is sent with
     * the award claim.
     */
    public long taskId;
    /**
     * Logid from the last successful submission; logShowEcpm sends it, so a claim before any
     * answer sends 0.
     */
    public long answerLogid;
    /**
     * Rebuilt on every wrong answer by initAdManager; requestAd depends on it being set first.
     */
    public FeedAdManager adManager;
    /**
     * True only between a non-empty ad load and the showLoadedAd call that uses it up.
     */
    public boolean adReady;
    /**
     * Decides whether onAdLoaded shows the ad at once; requestAd sets it and showLoadedAd clears
     * it.
     */
    public boolean showAdOnLoad = true;
    /**
     * First ad of the latest loaded batch; onResume resumes it.
     */
    public GMNativeAd feedAd;

    /**
     * Replaced by every successful fetch or submit response, because the submit reply carries the
     * next question.
     */
    public MCCYData question;
    /**
     * Award-claim response stored by logShowEcpm and read by onRewardClosed; it stays null until a
     * claim parses.
     */
    public MTaskRewardLogid rewardLogid;
    public CountDownTimer countDownTimer;

    private void onOption4Click(View v) {
        chooseAnswer(4);
    }

    private void onOption5Click(View v) {
        chooseAnswer(5);
    }

    private void onOption6Click(View v) {
        chooseAnswer(6);
    }

    private void onOption7Click(View v) {
        chooseAnswer(7);
    }

    private void onShowBonusClick(View v) {
        setBonusVisible(true);
    }

    private void onHideBonusClick(View v) {
        setBonusVisible(false);
    }

    private void onBackButtonClick(View v) {
        finish();
    }

    /**
     * Each onOptionN handler passes a zero-based option index, and onCreate wires ccyLetter1 to 0
     * through ccyLetter8 to 7.
     */
    private void onOption0Click(View v) {
        chooseAnswer(0);
    }

    private void onOption1Click(View v) {
        chooseAnswer(1);
    }

    /**
     * Only resets the result views: submitAnswer has already swapped in and bound the next
     * question.
     */
    private void onNextClick(View v) {
        resetQuestionState();
    }

    private void onNextAfterAdClick(View v) {
        resetQuestionState();
    }

    private void onExplainFirstClick(View v) {
        showExplanation(true);
    }

    private void onExplainSecondClick(View v) {
        showExplanation(false);
    }

    /**
     * Bound to ccyRedSkip, so skipping the red packet just clears the result views.
     */
    private void onResetClick(View v) {
        resetQuestionState();
    }

    /**
     * Bound to ccyRedGet; the reward flow passes type 3 and then also resets the question views.
     */
    private void onSkipClick(View v) {
        requestRewardAd(3);
    }

    private void onOption2Click(View v) {
        chooseAnswer(2);
    }

    private void onOption3Click(View v) {
        chooseAnswer(3);
    }

    /**
     * Runs after the reward ad closes. A rewardLogid with status 1 opens the reward dialog, and
     * its title includes the award when data is present, e.g. award 50 gives "恭喜获得50金币". Any other
     * status shows a failure toast, and a null rewardLogid shows nothing.
     */
    @Override
    public void onRewardClosed() {
        super.onRewardClosed();
        try {
            if (rewardLogid != null) {
                if (rewardLogid.getStatus() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(CCYAdActivity.this, RewardDialogAdActivity.class);
                    intent.putExtra("title", rewardLogid.getData() != null ? "恭喜获得" + rewardLogid.getData().getAward() + "金币" : "金币奖励发放成功");
                    startActivityForResult(intent, REQUEST_REWARD_DIALOG);
                } else {
                    ToastUtils.showShortToast("领取奖励失败，请联系客服");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearFeedAdContainer() {
        if (feedAdContainer != null) feedAdContainer.removeAllViews();
    }

    /**
     * An index past the option list submits an empty string; with four options, tapping the sixth
     * letter (index 5) sends "".
     */
    public final void chooseAnswer(int i) {
        AppLog.debug("CCYActivity", "index = " + i);
        String answer = "";
        // No question has loaded, so there is nothing to answer.
        if (question == null) {
            return;
        }
        if (i < question.getAnswer_list().size()) {
            answer = question.getAnswer_list().get(i);
        }
        submitAnswer(answer);
    }

    /**
     * Posts an encrypted timestamp "b", the answer and the current idiom_id as a form. Returns
     * true only when the reply has status 1, in which case the reply becomes the new question and
     * its logid is kept for the award claim. A failed request, a parse error or a missing question
     * is caught, logged and returns false.
     */
    public final boolean submitAnswer(String answer) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("b", HttpUtils.encrypt(String.valueOf(System.currentTimeMillis())));
            params.put("answer", answer);
            params.put("idiom_id", String.valueOf(question.getIdiom_id()));

            AppLog.debug("CCYActivity", "answer = " + answer);
            String response = HttpUtils.postForm("http://quiz.example/bu/submit_idiom", params);
            AppLog.debug("CCYActivity", response);
            MCCYData data = GsonUtils.fromJson(response, MCCYData.class);
            if (data.getStatus() == 1) {
                AppLog.info("CCYActivity", "getQuestion 成功");
                answerLogid = data.getLogid();
                question = data;
                // Rebinding must come before the result handling: bindQuestion resets answered,
                // and onWrongAnswer then sets it again so the countdown callbacks update the Next
                // button.
                refreshQuestion();
                if (data.getIs_correct() == 1) {
                    showRedPacket();
                } else {
                    onWrongAnswer();
                }
                return true;
            } else {
                AppLog.info("CCYActivity", "getQuestion 失败");
                ToastUtils.showShortToast(data.getMsg());
                return false;
            }
        } catch (Exception e) {
            AppLog.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always passes 3 to the base class, whatever type is given, and then hides the result and
     * red-packet views.
     */
    @Override
    public void requestRewardAd(int type) {
        super.requestRewardAd(3);
        resetQuestionState();
    }

    /**
     * Needs a loaded ad, a manager and a ready flag. It clears adReady and showAdOnLoad, so a
     * later load is not shown automatically until requestAd runs again. Express ads get the
     * express view. Other ads choose a builder by image mode: 2 small, 3 large, 4 group, 5 and 15
     * large video, 16 vertical. Any other mode only logs.
     */
    public final void showLoadedAd() {
        if (adReady && adManager != null && feedAd != null) {
            adReady = false;
            showAdOnLoad = false;
            View adView = null;
            // pick the view builder by the ad's image mode
            if (feedAd.isExpressAd()) {
                adView = createExpressView(feedAdContainer, feedAd);
            } else {
                if (feedAd.getAdImageMode() == 2) {
                    adView = createSmallPicView(feedAdContainer, feedAd);
                } else if (feedAd.getAdImageMode() == 3) {
                    adView = createLargePicView(feedAdContainer, feedAd);
                } else if (feedAd.getAdImageMode() == 4) {
                    adView = createGroupPicView(feedAdContainer, feedAd);
                } else if (feedAd.getAdImageMode() == 5) {
                    adView = createLargeVideoView(feedAdContainer, feedAd);
                } else if (feedAd.getAdImageMode() == 16) {
                    adView = createVerticalPicView(feedAdContainer, feedAd);
                } else if (feedAd.getAdImageMode() == 15) {
                    adView = createLargeVideoView(feedAdContainer, feedAd);
                } else {
                    AppLog.info("CCYActivity", "图片展示样式错误");
                }
            }

            // The container is cleared only when a view was built, so an unknown mode leaves the
            // current content in place.
            if (adView != null) {
                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                feedAdContainer.removeAllViews();
                feedAdContainer.addView(adView);
            }
        } else {
            AppLog.info("CCYActivity", "请先加载广告");
        }
    }

    /**
     * The two branches toggle each other: the first idiom shows the "next" control and the second
     * shows "prev". The idiom text goes through Html.fromHtml, so markup in it is rendered.
     * question must be non-null.
     */
    public final void showExplanation(boolean first) {
        if (first) {
            binding.ccyIdiom.setText(Html.fromHtml(question.getCy1()));
            binding.ccyExplain.setText("解释：" + question.getExplain1());
            binding.ccySource.setText("出处：" + question.getChu1());
            binding.ccyExplainNext.setVisibility(View.VISIBLE);
            binding.ccyExplainPrev.setVisibility(View.GONE);
        } else {
            binding.ccyIdiom.setText(Html.fromHtml(question.getCy2()));
            binding.ccyExplain.setText("解释：" + question.getExplain2());
            binding.ccySource.setText("出处：" + question.getChu2());
            binding.ccyExplainNext.setVisibility(View.GONE);
            binding.ccyExplainPrev.setVisibility(View.VISIBLE);
        }
    }

    public final void onWrongAnswer() {
        // Must be set before the countdown starts, because onTick and onFinish only touch the
        // button while answered is true.
        answered = true;
        binding.ccyResultLayout.setVisibility(View.VISIBLE);
        binding.ccyWrongLayout.setVisibility(View.VISIBLE);
        showExplanation(true);

        // the next button stays disabled until the countdown ends
        binding.ccyNext.setText("3s");
        binding.ccyNext.setClickable(false);
        startCountdown(3);

        // Builds the manager before requestAd, because requestAd calls loadAd on it.
        initAdManager();

        requestAd();
    }

    public final void setBonusVisible(boolean visible) {
        if (visible) {
            binding.ccyBonusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.ccyBonusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Points the base class at the top container, then loads the native ad and sets its listener,
     * in that order.
     */
    public final void prepareAdViews() {
        setAdContainer(topAdContainer);
        loadNativeAd();
        initNativeListener();
    }

    /**
     * Close is made INVISIBLE rather than GONE, so it keeps its space. A running countdown is not
     * cancelled, but its onFinish sees answered as false and leaves Next and Close alone.
     */
    public final void resetQuestionState() {
        binding.ccyResultLayout.setVisibility(View.GONE);
        binding.ccyWrongLayout.setVisibility(View.GONE);
        binding.ccyClose.setVisibility(View.INVISIBLE);
        binding.ccyRedLayout.setVisibility(View.GONE);
        answered = false;
        correct = false;
    }

    /**
     * Binds the new question and reloads the top ad.
     */
    public final void refreshQuestion() {
        bindQuestion();
        prepareAdViews();
    }

    public final void showRedPacket() {
        correct = true;
        binding.ccyRedLayout.setVisibility(View.VISIBLE);
        binding.ccyResultLayout.setVisibility(View.VISIBLE);
        binding.ccyRedTitle.setText("成语红包");
    }

    /**
     * With no question or an empty option list it fetches instead of binding. fetchQuestion binds
     * only a question that has options, so this cannot loop.
     */
    public final void bindQuestion() {
        if (question == null || question.getAnswer_list().size() == 0) {
            fetchQuestion();
            return;
        }
        binding.ccyRemaining.setText("今日剩余答题次数：" + question.getToday_hits() + "次");
        answered = false;
        //准备答案
        String s;
        // Option i goes to letter i+1; options past the eighth have no view, because getLetterView
        // returns null for them.
        for (int i = 0, size = question.getAnswer_list().size(); i < size; i++) {
            s = question.getAnswer_list().get(i);
            TextView letterView = getLetterView(i);
            if (letterView != null) {
                letterView.setText(s);
            }
        }

        //准备字格
        if (adapter == null) {
            adapter = new WordAdapter(buildLetterList());
            binding.ccyGrid.setAdapter(adapter);
        } else {
            adapter.updateLetters(buildLetterList());
        }
    }

    /**
     * Places each word at its own index, e.g. index 7 "山" fills cell 7. An index below 0 or above
     * 23 is skipped, and for a repeated index the later word wins. The grid has 6 columns, so the
     * 24 cells form 4 rows.
     */
    public final List<String> buildLetterList() {
        // 24 grid cells; an empty string leaves a cell hidden
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            words.add("");
        }
        for (int i = 0; i < question.getWords().size(); i++) {
            MCCYWords word = question.getWords().get(i);
            int index = word.getIndex();
            if (index < 0 || index >= words.size()) {
                continue;
            }
            words.set(index, word.getWord());
        }
        return words;
    }

    /**
     * Clears adReady and sets showAdOnLoad, so the incoming ad shows as soon as it arrives, and
     * empties the container so the previous ad disappears. A failure here, including a missing
     * manager, is caught and printed.
     */
    public final void requestAd() {
        try {
            adReady = false;
            showAdOnLoad = true;
            clearFeedAdContainer();
            adManager.loadAd("YOUR_NATIVE_AD_UNIT_ID", 1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a question was stored and bound. A server failure shows the server's
     * message; an exception only logs and returns false.
     */
    public final boolean fetchQuestion() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("b", HttpUtils.encrypt(String.valueOf(System.currentTimeMillis())));
            String response = HttpUtils.postForm("http://quiz.example/bu/idiom", params);
            AppLog.debug("CCYActivity", response);
            MCCYData data = GsonUtils.fromJson(response, MCCYData.class);
            // A question without answers is none: binding it would fetch again, without end.
            if (data.getStatus() == 1 && data.getAnswer_list().size() > 0) {
                AppLog.info("CCYActivity", "getQuestion 成功");
                question = data;
                bindQuestion();
                return true;
            } else {
                AppLog.info("CCYActivity", "getQuestion 失败");
                ToastUtils.showShortToast(data.getMsg());
                return false;
            }
        } catch (Exception e) {
            AppLog.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Cancels any earlier timer, so only one runs, and then counts second*1000 ms in 1000 ms
     * ticks. Integer division truncates, so 2999 ms left shows "2s". When the count ends it
     * re-enables Next and shows Close, unless the state was reset in between.
     */
    public final void startCountdown(long second) {
        cancelCountdown();
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) return;
                long s = millisUntilFinished / 1000;
                if (answered) {
                    binding.ccyNext.setText(s + "s");
                }
            }

            @Override
            public void onFinish() {
                if (answered) {
                    binding.ccyNext.setText("下一关");
                    binding.ccyClose.setVisibility(View.VISIBLE);
                    binding.ccyNext.setClickable(true);
                }
            }
        }.start();
    }

    /**
     * Maps indices 0–7 to ccyLetter1–ccyLetter8 and returns null for anything else.
     */
    public final TextView getLetterView(int index) {
        switch (index) {
            case 0:
                return binding.ccyLetter1;
            case 1:
                return binding.ccyLetter2;
            case 2:
                return binding.ccyLetter3;
            case 3:
                return binding.ccyLetter4;
            case 4:
                return binding.ccyLetter5;
            case 5:
                return binding.ccyLetter6;
            case 6:
                return binding.ccyLetter7;
            case 7:
                return binding.ccyLetter8;
            default:
                break;
        }
        return null;
    }

    /**
     * Nulls the field after cancelling, so repeated calls, such as the one in onDestroy, do
     * nothing.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The 6-column layout manager must be set before bindQuestion attaches the adapter, and the
     * top ad is requested before the first question.
     */
    public final void initContent() {
        setupBackButton();
        binding.ccyGrid.setLayoutManager(new GridLayoutManager(this, 6));
        prepareAdViews();
        fetchQuestion();
    }


    public void initAdManager() {
        // The callback reads the adManager field, which refers to this manager once the
        // constructor returns.
        adManager = new FeedAdManager(this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                adManager.logLoadInfo();
                adManager.logLoadFailInfo();
                // An empty or null batch returns early and leaves adReady false, so nothing is
                // shown.
                if (ads == null || ads.isEmpty()) {
                    Log.e("CCYActivity", "on FeedAdLoaded: ad is null!");
                    return;
                }
                adReady = true;
                feedAd = ads.get(0);
                for (GMNativeAd ad : ads) {
                    AppLog.debug("CCYActivity", "   ");
                    adManager.logAdInfo(ad);
                }

                if (showAdOnLoad) {
                    showLoadedAd();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e("CCYActivity", "load feed ad error : " + adError.code + ", " + adError.message);
                adManager.logLoadFailInfo();
            }
        });
    }

    public final void setupBackButton() {
        binding.ccyBack.setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Shows one grid cell per string: an empty string hides the cell but keeps its place, "x" or
     * "X" shows a visible blank cell, and any other string is shown as it is.
     */
    public static class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
        public List<String> letters;

        public WordAdapter(List<String> letterList) {
            letters = letterList;
        }

        @NonNull
        @Override
        public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ccy, parent, false);
            return new WordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
            String s = letters.get(position);
            if (!"".equals(s)) {
                if (s.equals("x") || s.equals("X")) {
                    holder.textView.setText("");
                } else {
                    holder.textView.setText(s);
                }
                holder.textView.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setText("");
                holder.textView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Replaces the whole list and redraws every cell.
         */
        public void updateLetters(List<String> letterList) {
            letters = letterList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return letters == null ? 0 : letters.size();
        }

        public static class WordViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public WordViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv);
            }
        }
    }

    /**
     * The second setContentView replaces the first, so the binding's root is what ends up on
     * screen. The ad containers are assigned before initContent because prepareAdViews uses
     * topAdContainer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccy);
        binding = ActivityCcyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);

        topAdContainer = binding.ccyTopAd;
        feedAdContainer = binding.ccyAdContainer;

        binding.ccyLetter1.setOnClickListener(this::onOption0Click);
        binding.ccyLetter2.setOnClickListener(this::onOption1Click);
        binding.ccyLetter3.setOnClickListener(this::onOption2Click);
        binding.ccyLetter4.setOnClickListener(this::onOption3Click);
        binding.ccyLetter5.setOnClickListener(this::onOption4Click);
        binding.ccyLetter6.setOnClickListener(this::onOption5Click);
        binding.ccyLetter7.setOnClickListener(this::onOption6Click);
        binding.ccyLetter8.setOnClickListener(this::onOption7Click);
        binding.ccyBonusShow.setOnClickListener(this::onShowBonusClick);
        binding.ccyBonusClose.setOnClickListener(this::onHideBonusClick);
        binding.ccyNext.setOnClickListener(this::onNextClick);
        binding.ccyClose.setOnClickListener(this::onNextAfterAdClick);
        binding.ccyExplainPrev.setOnClickListener(this::onExplainFirstClick);
        binding.ccyExplainNext.setOnClickListener(this::onExplainSecondClick);
        binding.ccyRedSkip.setOnClickListener(this::onResetClick);
        binding.ccyRedGet.setOnClickListener(this::onSkipClick);

        taskId = getIntent().getLongExtra("task_id", 0);

        initContent();
    }

    /**
     * Cancels the timer so its callbacks stop after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedAd != null) {
            feedAd.resume();
        }
    }

    /**
     * Posts taskId, answerLogid and the ad's preEcpm as JSON to the award endpoint and stores the
     * parsed reply for onRewardClosed. Coins are added only after rewardLogid is assigned, so a
     * reply without data still reaches onRewardClosed, while the exception from addCoins is caught
     * and logged.
     */
    @Override
    public void logShowEcpm(GMAdEcpmInfo gmAdEcpmInfo) {
        super.logShowEcpm(gmAdEcpmInfo);
        try {
            String response = HttpUtils.postJson("http://quiz.example/taskcenter/send_award", new CTaskRewardLogid(taskId, answerLogid, gmAdEcpmInfo.getPreEcpm()));
            AppLog.debug("CCYActivity", response);
            rewardLogid = GsonUtils.fromJson(response, MTaskRewardLogid.class);
            AppState.getInstance().addCoins(rewardLogid.getData().getAward());
        } catch (Exception e) {
            AppLog.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
    }

}
