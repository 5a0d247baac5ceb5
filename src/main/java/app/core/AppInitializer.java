/*
 * Runs the start-up sign-in. It creates the AdApiService through the shared ApiClient and posts an
 * empty BaseBean as JSON to login. On success it keeps the returned MLogin in AppState and saves
 * its user id through SpUtils. Any failure is only logged.
 */
package app.core;

import android.app.Application;

import app.ad.activity.BaseActivity;
import app.net.AdApiService;
import app.net.ApiClient;
import app.util.AppLog;
import app.util.AppState;
import app.util.SpUtils;

import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;

/**
 * Start-up work of the app: signs the device in with the server and keeps the user it gets back.
 */
public class AppInitializer {
    public static void init(Application application) {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.login(BaseActivity.getRequestBody(new BaseBean<>())), new ApiClient.Callback<BaseResultBean<MLogin>>() {
            @Override
            public void onSuccess(BaseResultBean<MLogin> result) {
                // Both the success flag and non-null data are required; otherwise the server's
                // message is logged and nothing is stored.
                if (result.doesSuccess() && result.getData() != null) {
                    AppLog.log("AppInitializer", "login 成功");
                    AppState.getInstance().setLoginInfo(result.getData());
                    // The user id is also saved through SpUtils, in addition to the in-memory
                    // AppState.
                    SpUtils.setUserId(result.getData().getUserid());
                } else {
                    AppLog.log("AppInitializer", "login 失败 -> " + result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first, then the failure is logged; no login state is stored.
                super.onError(t);
                AppLog.log("AppInitializer", "login 失败");
            }
        });
    }
}
