/*
 * Fetches IM connect info over HTTP through one lazily created Retrofit client. getHelper builds
 * the instance once with double-checked locking. The constructor fixes the OkHttp timeouts, the
 * SSL socket factory, an interceptor and the base URL. getToken sends uid and appKey as a map to
 * BASE_API_URL on a new thread and hands the IMConnectInfo, or an error text, to an InitCallBack
 * on the Android main thread. An optional system property can redirect both URLs to another host.
 */
package com.im2.helper;

import com.syroria.app.helper.ssl.CertificateFactory;
import com.syroria.app.helper.HttpInterceptor;
import com.im2.config.ssl.IMConnectInfo;
import com.im2.config.ssl.IMServer;
import com.im2.interfaces.InitCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 配置应用，账号相关信息;
 */

public class TokenHelper {

    /**
     * Non-final, so it can be reassigned. The constructor reads BASE_URL once, so a new value only
     * counts if set before the first getHelper call; BASE_API_URL is read again on every getToken.
     */
    public static String BASE_URL = "http://staging.example/";;
    public static String BASE_API_URL ="http://staging.example/server.php" ;
    public static final String LINE_API_URL = "http://live.example/server.php";
    public static final String LINE_BASE_URL = "http://live.example/";


    public static final String TEST_API_URL ="http://staging.example/server.php" ;

    public static final String TEST_BASE_URL = "http://staging.example/";

    private Retrofit retrofit;

    private static final int DEFAULT_TIME_OUT = 10;  //超时时长（s）
    /**
     * volatile makes the fully built instance visible to other threads once the outer null check
     * sees it.
     */
    private static volatile TokenHelper helper;
    public static TokenHelper getHelper(){
        if (helper == null) {
            synchronized (TokenHelper.class) {
                if (helper == null) {
                    helper = new TokenHelper();
                }
            }
        }
        return helper;
    }

    private TokenHelper (){
        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //添加验证条件
        httpClientBuilder
                .sslSocketFactory(CertificateFactory.createSSLSocketFactory())
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);

        httpClientBuilder
                .addInterceptor(new HttpInterceptor());
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(host(BASE_URL))
                .build();
    }

    /** A non-empty system property "syroria.im.host" (e.g. a local stand-in server) replaces the line's host. */
    private static String host(String url) {
        String host = System.getProperty("syroria.im.host");
        return host == null || host.isEmpty() ? url : host + url.substring(url.indexOf('/', "http://".length()));
    }
    public void getToken(String uid,String appKey,final InitCallBack callBack ){

        IMServer server = retrofit.create(IMServer.class);
        server.getRespond(host(BASE_API_URL),getParams(uid,appKey))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IMConnectInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e!=null){
                            e.printStackTrace();
                        }
                        if(callBack!=null){
                            // The failure text is a fixed prefix plus the throwable's message, and
                            // it runs on the main thread because of observeOn.
                            callBack.onFail("初始化失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(IMConnectInfo connectInfo) {
                        /**
                         *
                         * 初始化成功回调
                         */
                        if(callBack!=null){
                            callBack.onInitSuccess(connectInfo);
                        }
                    }
                });

    }

    /**
     * Stores the request fields under the keys "uid" and "appkey"; null arguments are kept as null
     * values.
     */
    private Map<String, String> getParams(String  uid, String appKey) {
        HashMap< String, String > map = new HashMap<>();
        map.put( "uid", uid );
        map.put( "appkey", appKey );
        return map;
    }
}
