/*
 * Builds Retrofit HttpApi proxies over one OkHttp client per instance and runs their calls on
 * RxJava schedulers. The two lazily created singletons differ only in read/write timeout (30 s or
 * 120 s). Each keeps its own client, base URL and proxy. Every request first passes the lambda
 * interceptor, which remaps its host through toServer and adds the token, and then
 * BaseUrlInterceptor. toServer reads the system property on every call, so a change applies to the
 * next request.
 */
package com.peltanix.zdap.netutils;

import android.content.Context;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netapi.HttpApi;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.other.BaseUrlInterceptor;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂：所有请求经 HttpSubscribe 先 changeBaseUrl(该接口所在模块的 BaseUrl)，
 * 再 getHttpApi() 取接口、toSubscribe() 在 io 线程发出、主线程回调。
 * 每个请求带 token 头（本地保存的 userToken）；带 urlname 头的请求由 BaseUrlInterceptor 处理。
 * <p>
 * 服务器设置：系统属性 {@value #SERVER_PROPERTY}（如 "http://127.0.0.1:8080/"）存在时，
 * 任何 BaseUrl 和任何请求地址的 scheme+host+port 都换成它（路径不变），代码里的域名只作默认值。
 */
public class RetrofitFactory {

    /** 把所有后端地址指向同一台服务器的系统属性 */
    public static final String SERVER_PROPERTY = "zdap.server";

    private static RetrofitFactory instance;
    private static RetrofitFactory instancePhoto;

    private final OkHttpClient client;
    private String baseUrl;
    private HttpApi httpApi;

    private RetrofitFactory(String baseUrl, long timeoutSeconds) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .url(toServer(request.url()));
                    Context context = YsxApplication.getConText();
                    // A token header set by the caller is kept. With no saved token an empty one
                    // is added, and none is added before the application context exists.
                    if (context != null && request.header("token") == null) {
                        builder.addHeader("token", ShareUtils.getString(context, "userToken", ""));
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        changeBaseUrl(baseUrl);
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory(URLConstant.BASE_URL, 30);
        }
        return instance;
    }

    /**
     * 上传图片等耗时请求用的实例：独立的 BaseUrl，读写超时更长。
     */
    public static synchronized RetrofitFactory getInstancephoto() {
        if (instancePhoto == null) {
            instancePhoto = new RetrofitFactory(URLConstant.BASE_URL, 120);
        }
        return instancePhoto;
    }

    /**
     * 切换之后 getHttpApi() 取得的接口都发往该地址（已换成服务器设置时的地址）。
     */
    public synchronized void changeBaseUrl(String url) {
        String mapped = toServer(HttpUrl.get(url)).toString();
        // The proxy is rebuilt only when none exists or the mapped address differs, so repeated
        // calls with the same URL reuse it.
        if (httpApi == null || !mapped.equals(baseUrl)) {
            baseUrl = mapped;
            httpApi = new Retrofit.Builder()
                    .baseUrl(mapped)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
    }

    /**
     * Returns whatever the latest changeBaseUrl on this shared instance built, so fetch it right
     * after choosing the base URL.
     */
    public synchronized HttpApi getHttpApi() {
        return httpApi;
    }

    /**
     * 在 io 线程发请求，在主线程把结果交给 observer。
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<? super T> observer) {
        // unsubscribeOn(io) keeps disposal, which cancels the HTTP call, off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 在主线程接收结果（如输入框文字变化防抖之后更新界面）。
     */
    public static <T> Observable<T> simpleCompose(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器设置存在时，把 url 的 scheme+host+port 换成它，路径、参数不变；否则原样返回。
     */
    public static HttpUrl toServer(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank or unparseable property leaves URLs unchanged.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
