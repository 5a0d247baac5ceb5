/*
 * Declares the server calls as Retrofit POST endpoints, each returning an RxJava Observable of
 * BaseResultBean typed with the payload class that the response data is parsed into. Callers get
 * an implementation from ApiClient.create and pass the Observable to ApiClient.request, which
 * subscribes to it. Nothing is sent until that subscription.
 */
package app.net;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.MTaskBall;
import com.xq.qyad.bean.dt.MTaskBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.home.MVersion;
import com.xq.qyad.bean.sign.MSignData;
import com.xq.qyad.bean.sign.MSignSuccess;
import com.xq.qyad.bean.task.MTaskBubbleData;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTxRecord;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's API under http://api.example/. Every request carries a JSON body built from a
 * request bean (BaseActivity.getRequestBody / BaseFragment.buildRequest).
 */
public interface AdApiService {
    /**
     * Paths carry no leading slash, so Retrofit resolves each one against the base URL given in
     * ApiClient.
     */
    @POST("login/device")
    Observable<BaseResultBean<MLogin>> login(@Body RequestBody body);

    @POST("task/list")
    Observable<BaseResultBean<MTaskListData>> taskList(@Body RequestBody body);

    @POST("task/reward")
    Observable<BaseResultBean<MTaskBean>> taskReward(@Body RequestBody body);

    /**
     * Raw BaseResultBean: no payload type reaches the converter, so only its status fields carry
     * typed meaning; taskVideo and withdraw are declared the same way.
     */
    @POST("task/award")
    Observable<BaseResultBean> taskAward(@Body RequestBody body);

    @POST("task/video")
    Observable<BaseResultBean> taskVideo(@Body RequestBody body);

    @POST("task/bubble")
    Observable<BaseResultBean<MTaskBubbleData>> getTaskBubble(@Body RequestBody body);

    @POST("task/ball")
    Observable<BaseResultBean<MTaskBall>> getTaskBall(@Body RequestBody body);

    @POST("task/ballreward")
    Observable<BaseResultBean<MTaskBean>> getBallReward(@Body RequestBody body);

    @POST("app/version")
    Observable<BaseResultBean<MVersion>> getVersion(@Body RequestBody body);

    @POST("sign/info")
    Observable<BaseResultBean<MSignData>> getSignInfo(@Body RequestBody body);

    @POST("sign/sign")
    Observable<BaseResultBean<MSignSuccess>> sendSign(@Body RequestBody body);

    @POST("user/center")
    Observable<BaseResultBean<MMyCenter>> getMyCenter(@Body RequestBody body);

    @POST("tx/data")
    Observable<BaseResultBean<MTXData>> getTxData(@Body RequestBody body);

    @POST("tx/withdraw")
    Observable<BaseResultBean> withdraw(@Body RequestBody body);

    /**
     * The payload is a JSON array, parsed into a List of records.
     */
    @POST("tx/records")
    Observable<BaseResultBean<List<MTxRecord>>> getTxRecords(@Body RequestBody body);
}
