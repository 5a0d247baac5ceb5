/*
 * Builds one Retrofit instance on demand and lends it out: create turns a service interface into
 * an implementation, and request subscribes to one of its Observables.
 */
package app.net;

import app.util.AppLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app server. request() runs the call on an io thread and hands the
 * result to the callback on the main thread.
 */
public class ApiClient {
    public static final String BASE_URL = "http://api.example/";
    /**
     * volatile, so the double-checked lazy init in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;
    private final Retrofit retrofit;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit builds a new proxy on each call; the fragments call it per request and do not keep
     * the result.
     */
    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * The Disposable is not kept, so a request cannot be cancelled from here and its callback can
     * arrive after a screen's view is gone; the fragments check getView() before touching views.
     */
    public <T> void request(Observable<T> observable, Callback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /** What the screens get back from request(): the response, or the failure. */
    public static class Callback<T> {
        /**
         * Does nothing by default; subclasses override it to use the response.
         */
        public void onSuccess(T t) {
        }

        public void onError(Throwable t) {
            AppLog.log("ApiClient", "request failed -> " + t);
        }
    }
}
