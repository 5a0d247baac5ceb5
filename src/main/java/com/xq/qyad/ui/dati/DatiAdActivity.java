/*
 * Runs a timed two-choice quiz screen that earns coins through ads. It fetches a question, counts
 * down 20 seconds, and posts the chosen option text (or "false" on timeout); the answer response
 * also carries the next question. That response picks the result panel: a correct answer offers a
 * reward ad, while a wrong one shows the true answer, locks the continue button for 3 seconds and
 * loads a feed ad. The flags wrongAnswerShown and correctAnswerShown are shared with the single
 * countdown timer, and the award claimed when the reward ad reports its eCPM decides what is shown
 * once that ad closes.
 */
package com.xq.qyad.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.FeedAdManager;
import app.ad.activity.AdActivity;
import app.net.HttpUtils;
import app.task.ui.ActivityDatiBinding;
import app.util.AppLog;
import app.util.GsonUtils;
import app.util.AppState;
import app.util.ToastUtils;

import app.support.kit.statusbar.StatusBarUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.xq.news_ad.R;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MDatiAnsQuestion;
import com.xq.qyad.bean.dt.MDatiData;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.bean.dt.MdatiQuesdata;
import com.xq.qyad.ui.RewardDialogAdActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Banner, reward and interstitial loading (showBannerAd, initRewardAd, initInterstitialAd) and the
 * reward-ad hooks overridden below come from AdActivity.
 */
public class DatiAdActivity extends AdActivity {

    public ActivityDatiBinding binding;

    public FrameLayout topContainer;
    /**
     * Replaced by both getQuestion and postAnswer, since every answer response carries the next
     * question; null until the first fetch succeeds, which submitAnswer checks.
     */
    public MdatiQuesdata questionData;

    /**
     * Read from the "task_id" intent extra in initView, defaulting to 0 when absent.
     */
    public long taskId;
    /**
     * Set from the last successful answer and sent with taskId when the award is claimed, tying
     * the reward ad to that answer.
     */
    public long answerLogId;
    /**
     * Written by logShowEcpm and read by onRewardClosed; stays null until the first award claim is
     * parsed.
     */
    public MTaskRewardLogid taskRewardLog;

    /**
     * The one timer shared by the 20-second question countdown and the 3-second wrong-answer lock;
     * startCountDown always cancels the previous one first.
     */
    public CountDownTimer countDownTimer;

    /**
     * While true, the timer writes its ticks into the continue button and unlocks it when done,
     * instead of updating countdownText and auto-submitting.
     */
    public boolean wrongAnswerShown = false;
    public boolean correctAnswerShown = false;


    //广告
    public FrameLayout feedAdContainer;

    /**
     * First ad of the latest feed load; resumed in onResume.
     */
    public GMNativeAd feedAd;
    /**
     * Rebuilt on every wrong answer by initFeedAdManager, which must run before loadFeedAd uses
     * it.
     */
    public FeedAdManager adLoader;

    // 广告是否已加载完成（回调已返回广告对象）
    public boolean adLoaded = false;
    // 是否待展示
    public boolean adPending = true;

    /**
     * 广告结果
     */
    @Override
    public void onAdResultReturned() {
        super.onAdResultReturned();
        // postAnswer has already put the next question on screen, so this only hides the result
        // panels and restarts the 20-second timer.
        nextQuestion();
    }

    @Override
    public void onRewardClosed() {
        super.onRewardClosed();
        try {
            // A null result means no award claim was parsed, so nothing is shown; status 1 opens
            // the dialog with the award amount, or with generic text when the claim has no data.
            if (taskRewardLog != null){

                if (taskRewardLog.getStatus() == 1){
                    Intent intent = new Intent();
                    intent.setClass(DatiAdActivity.this, RewardDialogAdActivity.class);
                    String text = "金币奖励发放成功";
                    if (taskRewardLog.getData() != null){
                        text = "恭喜获得" + taskRewardLog.getData().getAward() + "金币";
                    }
                    // 传递要展示的文本
                    intent.putExtra("title", text);
                    startActivityForResult(intent, REQUEST_REWARD_DIALOG);
                }else {
                    ToastUtils.showShortToast("领取奖励失败，请联系客服");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void requestRewardAd(int type) {
        // Whatever type is passed, the base is always asked for type 2; the result panels are then
        // hidden.
        super.requestRewardAd(2);
        binding.resultLayout.setVisibility(View.GONE);
        binding.wrongLayout.setVisibility(View.GONE);
        binding.correctLayout.setVisibility(View.GONE);
    }

    /**
     * Posts a blocking form request and fills the question views from the reply. Returns true only
     * for status 1; a non-1 status or any exception, including a null parse result, returns false
     * and leaves the views unchanged. Example: realnum 5, synum 3 and next 6 show "5题", "(剩3次)"
     * and "6、" before the question text.
     */
    public final boolean getQuestion(){
        try {
            HashMap<String,Object> datas = new HashMap<>();
            // Parameter "b" is the current time in milliseconds passed through HttpUtils.encrypt;
            // postAnswer sends the same field.
            datas.put("b", HttpUtils.encrypt(String.valueOf(System.currentTimeMillis())));
            String response = HttpUtils.postForm("http://quiz-api.example/wenda/quesindex",datas);
            AppLog.d("DatiActivity", response);
            MDatiData bean = GsonUtils.fromJson(response, MDatiData.class);
            if (bean.getStatus() == 1){
                AppLog.i("DatiActivity", "getQuestion 成功");

                questionData = bean.getQuesdata();

                binding.questionCountText.setText(String.format("%s题", bean.getRealnum()));
                binding.remainingText.setText(String.format("(剩%s次)", bean.getSynum()));
                binding.questionText.setText(String.format("%s、%s", bean.getNext(), questionData.getQuestion()));
                binding.answerOne.setText(bean.getQuesdata().getAsk1());
                binding.answerTwo.setText(bean.getQuesdata().getAsk2());
                binding.countdownText.setText("20");
                // Cleared so the new timer ticks into countdownText rather than into the continue
                // button.
                wrongAnswerShown = false;
                startCountDown(20);
                return true;
            }else {
                AppLog.i("DatiActivity", "getQuestion 失败");
            }
        } catch (Exception e) {
            AppLog.i("DatiActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Sends the chosen option text with the current question's item id, so questionData must be
     * non-null (submitAnswer checks this). On status 1 it stores the answer log id and puts the
     * next question behind the result panel. It then reloads ads and lets is_correct pick the
     * panel; on failure nothing changes and the timer, already cancelled by submitAnswer, stays
     * stopped.
     */
    public final boolean postAnswer(String ans){
        try {
            HashMap<String,Object> datas = new HashMap<>();
            datas.put("b", HttpUtils.encrypt(String.valueOf(System.currentTimeMillis())));
            datas.put("answer", ans);
            datas.put("qid", String.valueOf(questionData.getItemid()));
            String response = HttpUtils.postForm("http://quiz-api.example/wenda/answerques",datas);
            AppLog.d("DatiActivity", response);
            MDatiAnsQuestion bean = GsonUtils.fromJson(response, MDatiAnsQuestion.class);
            if (bean.getStatus() == 1){
                AppLog.i("DatiActivity", "getQuestion 成功");
                answerLogId = bean.getLogid();
                questionData = bean.getQuesdata();

                binding.questionCountText.setText(String.format("%s题", bean.getRealnum()));
                binding.remainingText.setText(String.format("(剩%s次)", bean.getSynum()));
                binding.questionText.setText(String.format("%s、%s", bean.getNext(), questionData.getQuestion()));
                binding.answerOne.setText(bean.getQuesdata().getAsk1());
                binding.answerTwo.setText(bean.getQuesdata().getAsk2());
                // Refreshes the banner and prepares the reward and interstitial ads before the
                // result panel can offer them.
                loadAds();
                if (bean.getIs_correct() == 1){
                    showCorrectAnswer(bean);
                }else {
                    showWrongAnswer(bean);
                }
                return true;
            }else {
                AppLog.i("DatiActivity", "getQuestion 失败");
            }
        } catch (Exception e) {
            AppLog.i("DatiActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void logShowEcpm(GMAdEcpmInfo adEcpmInfo){
        super.logShowEcpm(adEcpmInfo);
        try {
            // Called when the reward ad reports its eCPM; the claim sends taskId, answerLogId and
            // the pre-eCPM value. The bean is stored even when status is not 1, so onRewardClosed
            // can show the failure toast, and only status 1 adds the award to the app's coin
            // total.
            String response = HttpUtils.postJson("http://quiz-api.example/taskcenter/send_award",new CTaskRewardLogid(taskId, answerLogId,adEcpmInfo.getPreEcpm()));
            AppLog.d("DatiActivity", response);
            MTaskRewardLogid bean = GsonUtils.fromJson(response, MTaskRewardLogid.class);
            taskRewardLog = bean;
            if (bean.getStatus() == 1) {
                AppState.getInstance().addCoins(bean.getData().getAward());
            }

        } catch (Exception e) {
            AppLog.i("DatiActivity", "send_award 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initView(){
        setContentView(R.layout.activity_dati);
        binding = ActivityDatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.init(this);

        topContainer = binding.topContainer;
        feedAdContainer = binding.adContainer;

        // The first button submits index 0 (ask1) and the second index 1 (ask2).
        binding.answerOne.setOnClickListener(this::onAnswerOneClick);
        binding.answerTwo.setOnClickListener(this::onAnswerTwoClick);
        binding.ruleButton.setOnClickListener(view -> {
            ToastUtils.showShortToast("显示规则");
        });
        binding.continueButton.setOnClickListener(this::onContinueClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.skipRewardButton.setOnClickListener(this::onSkipRewardClick);
        binding.getRewardButton.setOnClickListener(this::onGetRewardClick);

        // A missing extra gives 0, which is still sent in award claims.
        taskId = getIntent().getLongExtra("task_id", 0L);
    }

    public final void initData(){
        // Order matters: the first question starts the countdown before ads begin loading.
        initBackButton();
        getQuestion();
        loadAds();
    }


    /**
     * 开始倒计时
     * @param second 倒计时秒数
     */
    public final void startCountDown(long second){
        cancelCountDown();
        // Ticks every 1000 ms and shows whole seconds by truncation, so 2999 ms left displays 2.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    if (wrongAnswerShown){
                        binding.continueButton.setText(String.format("%ss", millisUntilFinished / 1000));
                    }else {
                        binding.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    }
                }
            }

            @Override
            public void onFinish(){
                // A finished wrong-answer lock only unlocks the continue button and reveals
                // nextButton; a finished question timer submits index -1, which posts "false".
                if (wrongAnswerShown){
                    //点击再答一题
                    binding.continueButton.setText("继续答题");
                    binding.nextButton.setVisibility(View.VISIBLE);
                    binding.continueButton.setClickable(true);
                }else {
                    //时间到，按未作答提交
                    submitAnswer(-1);
                }
            }
        };
        countDownTimer.start();
    }

    public final void cancelCountDown(){
        // With no timer this does nothing; clearing the field means a later call never cancels the
        // same timer twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Shows the reward offer: getRewardButton starts the reward ad, skipRewardButton moves
     * straight to nextQuestion.
     */
    public final void showCorrectAnswer(MDatiAnsQuestion bean){
        correctAnswerShown = true;
        binding.correctLayout.setVisibility(View.VISIBLE);

        //展示
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.correctTitleText.setText("答题正确红包");
    }

    public final void showWrongAnswer(MDatiAnsQuestion bean){
        // Must be set before startCountDown(3) so the ticks show "2s", "1s" on the continue button
        // and onFinish unlocks it rather than submitting an answer.
        wrongAnswerShown = true;
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.wrongLayout.setVisibility(View.VISIBLE);
        binding.answerTitleText.setText(bean.getAnswer_title());
        binding.trueAnswerText.setText(bean.getTrue_answer());
        binding.continueButton.setText("3s");
        binding.continueButton.setClickable(false);
        startCountDown(3);

        //创建信息流广告管理器
        initFeedAdManager();

        //广告
        loadFeedAd();
    }

    public final void loadFeedAd(){
        try {
            // Resetting both flags makes the load callback render the ad as soon as it arrives;
            // the container is emptied first so the previous question's ad is not left showing.
            adLoaded = false;
            adPending = true;
            clearAdContainer();

            // 开始加载信息流广告
            adLoader.loadAd("YOUR_AD_UNIT_ID", 1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAds(){
        showBannerAd(topContainer);
        initRewardAd();
        initInterstitialAd();
    }

    public final void clearAdContainer(){
        if (feedAdContainer != null) {
            feedAdContainer.removeAllViews();
        }
    }

    /**
     * Renders the loaded feed ad once: clearing adLoaded and adPending means a second call without
     * a new load only logs. Express ads get a template view; other ads choose a builder by image
     * mode, with modes 5 and 15 sharing the large-video layout. An unknown mode only logs, leaving
     * the container as loadFeedAd emptied it.
     */
    public final void showFeedAd(){
        if (!adLoaded || adLoader == null || feedAd == null) {
            AppLog.i("DatiActivity", "请先加载广告");
            return;
        }
        adLoaded = false;
        adPending = false;

        View availableView = null;
        if (feedAd.isExpressAd()){
            availableView = createExpressView(feedAdContainer, feedAd);
        }else {
            if (feedAd.getAdImageMode() == 2) {
                availableView = createSmallPicView(feedAdContainer, feedAd);
            } else if (feedAd.getAdImageMode() == 3) {
                availableView = createLargePicView(feedAdContainer, feedAd);
            } else if (feedAd.getAdImageMode() == 4) {
                availableView = createGroupPicView(feedAdContainer, feedAd);
            } else if (feedAd.getAdImageMode() == 16) {
                availableView = createVerticalPicView(feedAdContainer, feedAd);
            } else if (feedAd.getAdImageMode() == 5) {
                availableView = createLargeVideoView(feedAdContainer, feedAd);
            } else if (feedAd.getAdImageMode() == 15) {
                availableView = createLargeVideoView(feedAdContainer, feedAd);
            } else {
                AppLog.i("DatiActivity", "图片展示样式错误");
            }
        }


        if (availableView != null) {
            // Fills the container both ways before it replaces any older child view.
            availableView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            feedAdContainer.removeAllViews();
            feedAdContainer.addView(availableView);
        }
    }


    public void initFeedAdManager(){
        adLoader = new FeedAdManager(this, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                adLoader.logLoadInfo();
                adLoader.logLoadFailInfo();
                // An empty or null list leaves adLoaded false, so showFeedAd later refuses to
                // render.
                if (ads == null || ads.isEmpty()) {
                    Log.e("DatiActivity", "on FeedAdLoaded: ad is null!");
                    return;
                }

                adLoaded = true;
                // 保存第一个广告对象
                feedAd = ads.get(0);

                for (GMNativeAd currentAd : ads) {
                    AppLog.d("DatiActivity","   ");
                    adLoader.logAdInfo(currentAd);
                }
                // 如果已经在等待展示状态，则立即渲染
                if (adPending) {
                    // adPending is still true right after loadFeedAd, so an ad arriving during the
                    // wrong-answer panel is shown at once.
                    showFeedAd();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // A failed load only logs, so the feed container stays empty for this question.
                Log.e("DatiActivity", "load feed ad error : " + adError.code + ", " + adError.message);
                adLoader.logLoadFailInfo();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because initData uses binding for the back button and question
        // views.
        initView();

        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (feedAd != null){
            feedAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops a pending onFinish from submitting an answer after the screen is
        // destroyed.
        cancelCountDown();
    }

    public final void initBackButton(){
        binding.backButton.setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View view) {
        finish();
    }


    private void onAnswerOneClick(View view) {
        submitAnswer(0);
    }

    private void onAnswerTwoClick(View view) {
        submitAnswer(1);
    }

    private void onContinueClick(View view) {
        nextQuestion();
    }

    private void onNextClick(View view) {
        nextQuestion();
    }

    private void onSkipRewardClick(View view) {
        nextQuestion();
    }

    private void onGetRewardClick(View view) {
        requestRewardAd(2);
    }

    /**
     * Index 0 or 1 picks that option's text; any other index, such as the -1 from a timeout, posts
     * "false".
     */
    public final void submitAnswer(int i){
        // No question has loaded, so there is nothing to answer.
        if (questionData == null) {
            return;
        }
        String ans = "false";
        // Stopped before posting so the timer cannot fire a second submission while this one is in
        // progress.
        cancelCountDown();
        if (i == 0){
            ans = questionData.getAsk1();
        }else if (i == 1){
            ans = questionData.getAsk2();
        }else {
            ans = "false";
        }
        postAnswer(ans);
    }

    /**
     * Does not fetch a question, since postAnswer already showed the next one; it only hides the
     * panels, resets both flags and restarts the 20-second timer. nextButton becomes INVISIBLE
     * rather than GONE, so it keeps its layout space.
     */
    public final void nextQuestion(){
        binding.resultLayout.setVisibility(View.GONE);
        binding.wrongLayout.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.INVISIBLE);
        binding.correctLayout.setVisibility(View.GONE);
        wrongAnswerShown = false;
        correctAnswerShown = false;
        binding.countdownText.setText("20");
        startCountDown(20);
    }
}
