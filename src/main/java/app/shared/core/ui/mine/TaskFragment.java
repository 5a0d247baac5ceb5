/*
 * Shows the signed-in user's name and WeChat bind state from AppState, and fetches coin and money
 * totals from the server each time the tab resumes. Login data is read locally and redrawn on
 * resume and whenever a WeChat login success event arrives. The totals come from a getMyCenter
 * request whose callback writes the views only while they exist. The bind entry opens the login
 * screen unless the stored login already shows a bound account.
 */
package app.shared.core.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.activity.BaseFragment;
import app.client.core.event.WxLoginSuccessEvent;
import app.net.AdApiService;
import app.net.ApiClient;
import app.util.AppLog;
import app.util.AppState;
import app.util.Navigator;
import app.util.ToastUtils;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.ui.login.AboutActivity;
import com.xq.qyad.ui.login.LoginActivity;
import com.xq.qyad.ui.login.SetActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 3 ("mine"): the user's nickname and coins, and the entries to withdraw, coin details,
 * settings, about and WeChat binding.
 */
public class TaskFragment extends BaseFragment {
    /**
     * Public and assigned in onViewCreated; they still point at the old views after onDestroyView,
     * so code that touches them must check getView() first.
     */
    public TextView nicknameView;
    public TextView coinView;
    public TextView moneyView;
    public TextView wxBindView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists; EventBus throws if register is called twice without an unregister
        // in between.
        EventBus.getDefault().register(this);
        nicknameView = view.findViewById(R.id.mine_nickname);
        coinView = view.findViewById(R.id.mine_coin);
        moneyView = view.findViewById(R.id.mine_money);
        wxBindView = view.findViewById(R.id.mine_wx_bind);
        view.findViewById(R.id.mine_withdraw).setOnClickListener(v -> Navigator.openWithdraw(getContext()));
        view.findViewById(R.id.mine_coin_detail).setOnClickListener(v -> Navigator.openCoinMy(getContext()));
        view.findViewById(R.id.mine_setting).setOnClickListener(v -> open(SetActivity.class));
        view.findViewById(R.id.mine_about).setOnClickListener(v -> open(AboutActivity.class));
        wxBindView.setOnClickListener(this::onWxBindClick);
        // Fills in the name and bind text at once from stored login data; the server totals wait
        // for onResume.
        showLoginInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity also calls this by hand when the tab is shown again.
        if (getView() != null) {
            showLoginInfo();
            loadUserCenter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginSuccess(WxLoginSuccessEvent event) {
        // Skipped when there is no view; the next onResume redraws from AppState anyway.
        if (getView() != null) {
            showLoginInfo();
        }
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    private void onWxBindClick(View view) {
        MLogin login = AppState.getInstance().getLoginInfo();
        // Only the value 1 counts as bound; a missing login or any other value sends the user to
        // the login screen.
        if (login != null && login.getIs_wx_bind() == 1) {
            ToastUtils.showShortToast("已绑定微信");
        } else {
            open(LoginActivity.class);
        }
    }

    public final void showLoginInfo() {
        MLogin login = AppState.getInstance().getLoginInfo();
        // With no stored login the views keep their layout text; nothing is cleared.
        if (login == null) {
            return;
        }
        nicknameView.setText(login.getNickname());
        wxBindView.setText(login.getIs_wx_bind() == 1 ? "已绑定微信" : "绑定微信");
    }

    public final void loadUserCenter() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getMyCenter(buildRequest(new BaseBean<>())),
                new ResultCallback<BaseResultBean<MMyCenter>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MMyCenter> resp) {
                        // A server-side failure is only logged; the previous totals stay on
                        // screen.
                        if (!resp.doesSuccess()) {
                            AppLog.log("MineFragment", "getMyCenter 失败");
                        } else if (getView() != null) {
                            coinView.setText(resp.getData().getCredits());
                            // Money is shown with the yuan character appended, so 1.5 becomes
                            // 1.5元.
                            moneyView.setText(resp.getData().getMoney() + "元");
                        }
                    }
                });
    }
}
