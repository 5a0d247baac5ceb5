/*
 * Runs a task-and-reward screen. onResume refreshes the coin labels from AppState and, unless a
 * reward video was just started, calls loadTaskInfo. A successful load is cached in taskListData,
 * and three methods draw it: updateCoinDays for the seven-day sign strip, bindTaskList for the
 * daily task list, and updateAwardView for the seven-day award panel. A CountDownTimer then counts
 * down per-task cooldowns. Row clicks pass through TaskClickListener and do one of three things:
 * claim a reward, open a Navigator screen, or ask MainActivity for a reward video, whose result
 * comes back through videoLookedSuccess. EventBus registration lasts from onViewCreated to
 * onDestroyView, and SignSuccessEvent redraws the sign strip from cached data.
 */
package app.home.task;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.activity.BaseFragment;
import app.event.SignSuccessEvent;
import app.net.AdApiService;
import app.net.ApiClient;
import app.task.ui.DayRewardBinding;
import app.task.ui.DayStatusBinding;
import app.task.ui.FragmentTaskBinding;
import app.util.AppLog;
import app.util.AppState;
import app.util.Navigator;
import app.util.ToastUtils;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskBean;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MTaskBean;
import com.xq.qyad.bean.task.CTaskAward;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * Null between onDestroyView and the next onCreateView; network callbacks and onResume check
     * it before touching views.
     */
    public FragmentTaskBinding binding;
    public HomeViewModel viewModel;
    public boolean skipReloadOnResume = false; // 为 true 时下一次 onResume 跳过任务信息重载

    /**
     * Null until the first successful loadTaskInfo, then replaced whole on each later success. Its
     * daily items are edited in place by videoLookedSuccess, receiveTaskReward and onTick, and
     * onSignSuccess edits its sign state.
     */
    public MTaskListData taskListData;
    /**
     * Built once per view by bindTaskList and reused across reloads through setTasks.
     */
    public TaskAdapter adapter;
    // 视频广告回调后使用：记录刚才点击的是哪一项
    public int selectedIndex;

    /**
     * Filled in onViewCreated; index i holds the views for day i+1.
     */
    public ArrayList<DayStatusBinding> coinDayViews = new ArrayList<>();
    public ArrayList<DayRewardBinding> signDayViews = new ArrayList<>();

    /**
     * Positions in the daily list whose sy_time was above zero at the last load. onTick lowers
     * each one's sy_time every second; the list is emptied by each successful load and by the
     * timer's onFinish.
     */
    public ArrayList<Integer> pendingIndexes;
    /**
     * Largest sy_time met while scanning loads; for cooldowns of 30 and 45 seconds it holds 45, so
     * startCountDown gets 45000 ms.
     */
    public int countdownSeconds;
    /**
     * At most one timer exists; null means none is running.
     */
    public CountDownTimer countDownTimer;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTaskBinding.inflate(inflater, container, false);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        // The next view gets an adapter of its own.
        adapter = null;
        // Pairs with the register call in onViewCreated, so each view registers exactly once and
        // events stop arriving once views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer must not tick rows while hidden; onResume starts one again, either through
        // loadTaskInfo or directly.
        stopCountDown(); // 停止倒计时
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding != null) {
            // Re-read on every resume so amounts changed on other screens show up here.
            binding.coinTodayShow.setText(String.valueOf(AppState.getInstance().getCoins()));
            binding.coinAllCoin.setText("当前金币" + AppState.getInstance().getMoney());
            binding.coinAllMoney.setText(AppState.getInstance().getMoneyText());
        }

        // The flag is set by playRewardVideo. After a reward video, reportTaskCompleted reloads on
        // success, so the resume skips its own reload.
        if (!skipReloadOnResume) {
            loadTaskInfo();
        } else if (adapter != null) {
            // No reload starts a timer this time, so the one that onPause stopped starts again.
            startCountDown(countdownSeconds * 1000);
        }
        // Reset so that only one resume is skipped per video.
        skipReloadOnResume = false;
    }

    /**
     * Delivered on the main thread because updateCoinDays changes views; the registration window
     * ensures binding exists when this runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccess(SignSuccessEvent event) {


        // Updates the cached sign state in place and redraws the seven days without a network
        // reload. Before the first load there is nothing to update.
        if (taskListData == null) {
            return;
        }
        taskListData.getSigns().getUser().setSign_day(event.getSignDay());
        taskListData.getSigns().getUser().setIs_sign(2);

        updateCoinDays();

    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here rather than in onCreate so that registration matches the view's
        // lifetime.
        EventBus.getDefault().register(this);

        // A fresh list for each view; loadTaskInfo, onTick and onFinish all use it without null
        // checks.
        pendingIndexes = new ArrayList<>();

        // NewInstanceFactory builds HomeViewModel through its no-argument constructor, scoped to
        // this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);

        binding.signBtn.setOnClickListener(this::onSignClick);
        binding.coinTodayLayout.setOnClickListener(this::onCoinTodayClick);
        binding.coinAllLayout.setOnClickListener(this::onWalletClick);

        // List position i maps to day i+1. updateCoinDays and updateAwardView loop over exactly
        // seven entries, so both lists need all seven views, and those of this view only.
        coinDayViews.clear();
        signDayViews.clear();
        coinDayViews.add(binding.dayLayout1);
        coinDayViews.add(binding.dayLayout2);
        coinDayViews.add(binding.dayLayout3);
        coinDayViews.add(binding.dayLayout4);
        coinDayViews.add(binding.dayLayout5);
        coinDayViews.add(binding.dayLayout6);
        coinDayViews.add(binding.dayLayout7);

        signDayViews.add(binding.changeLayout1);
        signDayViews.add(binding.changeLayout2);
        signDayViews.add(binding.changeLayout3);
        signDayViews.add(binding.changeLayout4);
        signDayViews.add(binding.changeLayout5);
        signDayViews.add(binding.changeLayout6);
        signDayViews.add(binding.changeLayout7);

        // 设置RecyclerView
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // TaskItemDecoration adds a 10-pixel gap below each row.
        binding.recyclerview.addItemDecoration(new TaskItemDecoration());
        // With no animator, the notifyItemChanged calls that onTick makes each second redraw rows
        // without a change animation.
        binding.recyclerview.setItemAnimator(null); // 禁用动画


    }

    private void onSignClick(View view) {
        // Opens the same screen as a scene-6 task row.
        Navigator.openSignAd(getContext());
    }

    private void onCoinTodayClick(View view) {
        Navigator.openCoinMy(getContext());
    }

    private void onWalletClick(View view) {
        Navigator.openWithdraw(getContext());
    }

    /**
     * Counts one finished video for the daily item chosen in playRewardVideo. For example, with
     * times 3 and vtimes 2 the count becomes 3, which is at least 3, so task_status becomes 3 and
     * the row shows the claim button on its next bind. The server is then told the item's id and
     * the ecpm string.
     */
    public void videoLookedSuccess(String ecpm) {
        // selectedIndex comes from playRewardVideo. The guard drops the callback when no list is
        // loaded or the index is past the end of the daily list.
        if (taskListData == null || taskListData.getTask_list() == null || selectedIndex >= taskListData.getTask_list().getDaily().size()) {
            return;
        }
        MTaskItem item = taskListData.getTask_list().getDaily().get(selectedIndex);
        item.setVtimes(item.getVtimes() + 1);
        if (item.getVtimes() >= item.getTimes()) {
            item.setTask_status(3);
        }
        // These local edits last only until the reload that a successful report starts, which
        // replaces them with server data.
        reportTaskCompleted(item.getId(), ecpm);
    }

    /**
     * Stores the position and sets the skip flag before the ad opens, so the resume after the ad
     * keeps the cached list. The host activity must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    public final void playRewardVideo(int pos) {
        selectedIndex = pos;
        // 返回时跳过一次任务列表重载
        skipReloadOnResume = true;
        // 通知 MainActivity 播放激励视频
        ((MainActivity) getActivity()).playRewardAd(7, "fra_2");

    }

    /**
     * Claims the coins of daily item id at list position pos. On success it marks the row status 4
     * (drawn as done), adds the server's amount to AppState, refreshes the labels, and redraws
     * only that row, with no reload. pos must still point at the same item as when it was clicked.
     */
    public final void receiveTaskReward(long id, int pos) {
        AdApiService adApiService = ApiClient.getInstance().create(AdApiService.class);
        CTaskRewardLogid taskItem = new CTaskRewardLogid(id, 4);

        ApiClient.getInstance().request(
                adApiService.taskReward(buildRequest(taskItem)),
                new ResultCallback<BaseResultBean<MTaskBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskBean> resp) {
                        String msg;

                        // Both branches end in a toast: a fixed success text, or the server's
                        // message.
                        if (resp.doesSuccess()) {
                            AppLog.log("HomeFragment","sendFinish 成功");

                            // Changes only the cached item; the server's view of it arrives with
                            // the next load.
                            taskListData.getTask_list().getDaily().get(pos).setTask_status(4);

                            AppState.getInstance().addCoins(resp.getData().getAmount());

                            if (binding != null) {
                                binding.coinTodayShow.setText(String.valueOf(AppState.getInstance().getCoins()));
                                binding.coinAllCoin.setText("当前金币" + AppState.getInstance().getMoney());
                                binding.coinAllMoney.setText(AppState.getInstance().getMoneyText());
                            }

                            // adapter exists here because this method is only reached from a row
                            // click.
                            adapter.notifyItemChanged(pos);

                            msg = "成功任务完成";
                        } else {
                            AppLog.log("HomeFragment","sendFinish 失败");
                            msg = resp.getMsg();
                        }

                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; unlike receiveAward, no toast is shown on a network error.
                        super.onError(e);
                        AppLog.log("HomeFragment","sendFinish 失败");
                    }
                }
        );
    }

    // 领取按钮点击
    private void onReceiveAwardClick(View view) {

        receiveAward();

    }

    /**
     * Acts only when the award task's status is 3, the state updateAwardView draws with the claim
     * image; a click in any other status does nothing. It sends user_task_id, and on success
     * reloads everything to pick up the new status. On failure it shows the server's message, or a
     * fixed text on a network error.
     */
    public final void receiveAward() {

        if (taskListData.getAward_task().getStatus() != 3) {
            return;
        }

        AdApiService adApiService = ApiClient.getInstance().create(AdApiService.class);
        CTaskAward taskItem = new CTaskAward(taskListData.getAward_task().getUser_task_id());

        ApiClient.getInstance().request(
                adApiService.taskAward(buildRequest(taskItem)),
                new ResultCallback<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resp) {

                        if (resp.doesSuccess()) {
                            AppLog.log("HomeFragment","sendGetAward 成功");

                            ToastUtils.showShortToast("领取成功");

                            // A full reload, not a local edit, refreshes the award panel, the sign
                            // strip and the list together.
                            loadTaskInfo();
                        } else {
                            AppLog.log("HomeFragment","sendGetAward 失败");
                            ToastUtils.showShortToast(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        AppLog.log("HomeFragment","sendGetAward 失败");
                        ToastUtils.showShortToast("领取失败");
                    }
                }
        );
    }

    /**
     * Reports a watched video for task id with its ecpm. On success the whole task info reloads.
     * On failure it only logs, so the vtimes and status set in videoLookedSuccess stay until the
     * next load.
     */
    public final void reportTaskCompleted(long id, String ecpm) {
        AdApiService adApiService = ApiClient.getInstance().create(AdApiService.class);

        CTaskBean taskItem = new CTaskBean(id, ecpm);

        ApiClient.getInstance().request(
                adApiService.taskVideo(buildRequest(taskItem)),
                new ResultCallback<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resp) {

                        if (resp.doesSuccess()) {
                            AppLog.log("HomeFragment","sendVideoLooked 成功");

                            loadTaskInfo();
                        } else {
                            AppLog.log("HomeFragment","sendVideoLooked 失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLog.log("HomeFragment","sendVideoLooked 失败");
                    }
                }
        );
    }

    /**
     * Posts an empty BaseBean to taskList. On success it caches the data, collects cooldown rows,
     * redraws the three sections and restarts the timer; on failure it only logs.
     */
    public final void loadTaskInfo() {
        AdApiService adApiService = ApiClient.getInstance().create(AdApiService.class);

        ApiClient.getInstance().request(
                adApiService.taskList(buildRequest(new BaseBean<>())),
                new ResultCallback<BaseResultBean<MTaskListData>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskListData> resp) {

                        // The view has gone meanwhile: the next view loads again.
                        if (binding == null) {
                            return;
                        }
                        if (resp.doesSuccess()) {
                            // Cleared before the scan so every index refers to positions in the
                            // new list.
                            pendingIndexes.clear();
                            taskListData = resp.getData();

                            AppLog.log("HomeFragment","getTaskInfo 成功");

                            // Example: daily sy_time values 0, 12, 0, 30 give pendingIndexes [1,
                            // 3] and raise countdownSeconds to at least 30, so the timer runs at
                            // least 30000 ms.
                            for (int i = 0; i < taskListData.getTask_list().getDaily().size(); i++) {

                                MTaskItem item = taskListData.getTask_list().getDaily().get(i);
                                if (item.getSy_time() > 0) {
                                    pendingIndexes.add(i);
                                    countdownSeconds = countdownSeconds < item.getSy_time() ? item.getSy_time() : countdownSeconds;
                                }
                            }

                            // updateCoinDays and updateAwardView read taskListData directly, so
                            // they must run after the assignment above.
                            updateCoinDays();

                            bindTaskList();

                            updateAwardView();

                            // Runs after bindTaskList because onTick calls
                            // adapter.notifyItemChanged. A running timer is replaced, so the new
                            // one lasts as long as the longest cooldown seen.
                            startCountDown(countdownSeconds * 1000);


                        } else {
                            AppLog.log("HomeFragment","getTaskInfo 失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLog.log("HomeFragment","getTaskInfo 失败");
                    }
                }
        );
    }

    /**
     * Hides the award panel when there is no award task. Otherwise it labels days 1 to 7 and marks
     * day i+1 as done only when log_list has an entry at i with sign_status 2. For example, three
     * log entries with statuses 2, 2, 1 mark days 1 and 2, and leave days 3 to 7 unmarked. Click
     * listeners are set again on each call, which replaces the earlier ones.
     */
    public final void updateAwardView() {

        if (taskListData.getAward_task() == null) {
            binding.changeLayout.setVisibility(View.GONE);
            return;
        }

        binding.changeDays.setText("已完成" + taskListData.getAward_task().getSuccess_count() + "天");

        for (int i = 0; i < 7; i++) {

            signDayViews.get(i).day.setText("第" + (i + 1) + "天");

            // A null log_list, or one shorter than i+1, counts as not done, so a short list never
            // throws.
            if (taskListData.getAward_task().getLog_list() != null && taskListData.getAward_task().getLog_list().size() > i && taskListData.getAward_task().getLog_list().get(i).getSign_status() == 2) {
                // 已签到

                signDayViews.get(i).day.setTextColor(getContext().getResources().getColor(R.color.c_red));
                signDayViews.get(i).status.setTextColor(getContext().getResources().getColor(R.color.c_red));
                signDayViews.get(i).status.setText("已提");

                signDayViews.get(i).icon.setBackgroundResource(R.mipmap.ic_task_change_sign);

            } else {
                // 未签到

                signDayViews.get(i).day.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                signDayViews.get(i).status.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                signDayViews.get(i).status.setText("未提");

                signDayViews.get(i).icon.setBackgroundResource(R.mipmap.ic_task_change_unsign);
            }
        }

        // Statuses 1 and any unknown value leave the button INVISIBLE, keeping its space. 2 shows
        // the fail image, 3 the claim image (the only status receiveAward accepts), and 4 the
        // success image.
        if (taskListData.getAward_task().getStatus() == 1) {
            binding.changeGet.setVisibility(View.INVISIBLE);
        } else if (taskListData.getAward_task().getStatus() == 2) {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_fail);
            binding.changeGet.setVisibility(View.VISIBLE);
        } else if (taskListData.getAward_task().getStatus() == 3) {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_get);
            binding.changeGet.setVisibility(View.VISIBLE);
        } else if (taskListData.getAward_task().getStatus() == 4) {
            binding.changeGet.setBackgroundResource(R.mipmap.ic_task_change_success);
            binding.changeGet.setVisibility(View.VISIBLE);
        } else {
            binding.changeGet.setVisibility(View.INVISIBLE);
        }

        // Made visible here because the null branch above sets GONE, which a later load with an
        // award task must undo.
        binding.changeLayout.setVisibility(View.VISIBLE);

        binding.changeGet.setOnClickListener(this::onReceiveAwardClick);

        binding.changeLayoutSignLayout.setOnClickListener(this::openWalletDetail);
    }

    private void openWalletDetail(View view) {
        Navigator.openWithdraw(getContext());
    }

    /**
     * Marks the first signCount of the seven days as signed. For example, with signCount 3, days 1
     * to 3 get the signed icon and dayStatusDo, days 4 to 7 show "4天" to "7天", and the label says
     * 362 days remain out of 365. A count above 7 marks all seven. binding and taskListData must
     * both be non-null.
     */
    public final void updateCoinDays() {

        // 更新天数
        int signCount = taskListData.getSigns().getUser().getIsSignDays();
        binding.signDay.setText("还需连续签到" + (365 - signCount) + "天，直接到账");
        for (int i = 0; i < 7; i++) {
            if (i < signCount) {
                // 已签到
                coinDayViews.get(i).dayImage.setBackgroundResource(R.mipmap.ic_task_coin_sign);
                coinDayViews.get(i).dayStatusDo.setVisibility(View.VISIBLE);
                coinDayViews.get(i).dayStatus.setVisibility(View.INVISIBLE);
            } else {
                // 未签到
                coinDayViews.get(i).dayImage.setBackgroundResource(R.mipmap.ic_task_coin_un);
                coinDayViews.get(i).dayStatusDo.setVisibility(View.INVISIBLE);
                coinDayViews.get(i).dayStatus.setVisibility(View.VISIBLE);
                // The numeric i + 1 is added before joining the string, so i = 3 gives "4天", not
                // "31天".
                coinDayViews.get(i).dayStatus.setText(i + 1 + "天");
            }
        }

        binding.signLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Ticks once per 1000 ms. Each tick lowers sy_time of every pending row by one and redraws it.
     * With 0 ms, CountDownTimer goes straight to onFinish.
     */
    public final void startCountDown(long millisInFuture) {

        // Allows only one timer at a time: a running one is cancelled, because its end would clear
        // pendingIndexes before a longer cooldown of this load has run out.
        stopCountDown();

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // 在这里更新UI显示（比如剩余时间）
                for (int i = 0; i < pendingIndexes.size(); i++) {
                    // Example: sy_time 2 is drawn as "2S", then "1S", then at 0 the row falls
                    // through to "去完成" unless its status is 3 or 4, and clicks on it stop being
                    // ignored.
                    taskListData.getTask_list().getDaily().get(pendingIndexes.get(i)).setSy_time(taskListData.getTask_list().getDaily().get(pendingIndexes.get(i)).getSy_time() - 1);
                    adapter.notifyItemChanged(pendingIndexes.get(i));
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束，清空等待中的任务
                pendingIndexes.clear();
            }
        }.start();
    }

    /**
     * Safe to call repeatedly; with no timer it does nothing.
     */
    public final void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The first load of a view builds the adapter and attaches it to this view's RecyclerView;
     * later loads only swap its list. onDestroyView clears adapter, so a new view always gets an
     * adapter of its own.
     */
    public final void bindTaskList() {
        if (adapter == null) {
            adapter = new TaskAdapter(taskListData.getTask_list().getDaily(), getContext(), new TaskClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Reads taskListData at click time, so a click always sees the most recently
                    // loaded list.
                    MTaskItem item = taskListData.getTask_list().getDaily().get(pos);

                    // Checks run in this order: done (4), cooling down, claimable (3), then start
                    // by scene.
                    if (item.getTask_status() == 4) {
                        return;
                    } else if (item.getSy_time() > 0) {
                        // 任务冷却等待中
                        return;
                    } else if (item.getTask_status() == 3) {
                        // 任务可以领取
                        receiveTaskReward(item.getId(), pos);
                        return;
                    }

                    // 需要执行任务
                    switch (item.getScene()) {
                        case 1:
                            Navigator.openZpAd(getContext(),item.getId());
                            break;
                        case 2:
                            Navigator.openDatiAd(getContext(),item.getId());
                            break;
                        case 3:
                            Navigator.openCcyAd(getContext(),item.getId());
                            break;
                        case 6:
                            // 签到
                            Navigator.openSignAd(getContext());
                            break;
                        case 7:
                            // 看激励视频
                            playRewardVideo(pos);
                            break;
                        case 8:
                            Navigator.openLaxinDialog(getContext(),item.getLogid());
                            break;
                        case 9:
                            Navigator.openLahuoDialog(getContext(),item.getLogid(),item.getPackagename());
                            break;
                        case 10:
                            Navigator.openMainTabZero(getContext());
                            break;
                        case 11:
                            Navigator.openMainTabOne(getContext());
                            break;
                    }

                }
            });
            binding.recyclerview.setAdapter(adapter);
        } else {
            adapter.setTasks(taskListData.getTask_list().getDaily());
        }

    }

    /**
     * The 10 is raw pixels, so the gap's visible size depends on screen density.
     */
    public class TaskItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // 设置底部间距为10px
            outRect.set(0, 0, 0, 10);
        }
    }

    /**
     * Keeps the list reference it is given, so items the fragment edits in place show up on the
     * next bind of their row.
     */
    public static class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {
        public List<MTaskItem> tasks;

        public Context context;
        public TaskClickListener listener;

        public TaskAdapter(List<MTaskItem> tasks, Context context, TaskClickListener listener) {
            this.tasks = tasks;
            this.context = context;
            this.listener = listener;
        }

        /**
         * The view argument is not read; with a null listener the click is dropped.
         */
        private void dispatchClick(int position, View view) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_task, parent, false);
            return new TaskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            MTaskItem task = tasks.get(position);

            holder.titleView.setText(task.getTitle());
            holder.contentView.setText(task.getDesc());

            // 已完成
            if (task.getTask_status() == 4) {
                holder.signButton.setText("已完成");
                holder.signButton.setBackgroundResource(R.drawable.dw_home_btn_undo);
            } else if (task.getTask_status() == 3) {
                // 待领取
                holder.signButton.setText("领取");
                holder.signButton.setBackgroundResource(R.drawable.dw_home_btn_do);
            } else if (task.getSy_time() > 0) {
                // 冷却中
                holder.signButton.setText(task.getSy_time() + "S");
                holder.signButton.setBackgroundResource(R.drawable.dw_home_btn_undo);
            } else {
                // 做
                holder.signButton.setText("去完成");
                holder.signButton.setBackgroundResource(R.drawable.dw_home_btn_do);
            }

            // times 0 hides the progress views and also skips the percentage division below.
            if (task.getTimes() == 0) {
                // 隐藏进度条
                holder.progressNumView.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
            } else {
                // 显示进度条
                holder.progressNumView.setText(task.getVtimes() + "/" + task.getTimes());
                // Integer division: vtimes 2 of times 3 gives 200 / 3 = 66 percent.
                holder.progressBar.setProgress(task.getVtimes() * 100 / task.getTimes());
                holder.progressNumView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            holder.countView.setText(String.valueOf(task.getAmount()));

            // The click reports the position as it was at this bind.
            holder.signButton.setOnClickListener(v -> dispatchClick(position, v));
        }


        /**
         * Replaces the reference and redraws every row, because the new list may differ in length
         * and order.
         */
        public void setTasks(List<MTaskItem> tasks) {
            this.tasks = tasks;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows.
            return tasks == null ? 0 : tasks.size();
        }

        public static class TaskViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, contentView, signButton, countView, progressNumView;

            public ProgressBar progressBar;

            public TaskViewHolder(@NonNull View itemView) {
                super(itemView);
                // The title and content ids are resolved through com.kwad.sdk.R, so item_task_task
                // must use those ids.
                titleView = itemView.findViewById(com.kwad.sdk.R.id.title);
                contentView = itemView.findViewById(com.kwad.sdk.R.id.content);
                signButton = itemView.findViewById(R.id.sign_btn);
                countView = itemView.findViewById(R.id.count);
                progressNumView = itemView.findViewById(R.id.progress_num);
                progressBar = itemView.findViewById(R.id.progress);
            }
        }

    }

    /**
     * Receives the adapter position of the clicked row's button.
     */
    public interface TaskClickListener {
        void onItemClick(int position);
    }
}
