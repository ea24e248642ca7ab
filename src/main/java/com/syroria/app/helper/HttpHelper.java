/*
 * Sends API requests through one shared Retrofit client and routes the outcome to a BaseListener,
 * and UI state to an optional IBasePresenter. A call first shows a loading indicator. It then
 * builds the URL with UrlFactory and attaches default parameters plus a sign, as a plain map or,
 * for uploads, as a multipart body. The request runs on a new thread and is observed on the main
 * thread. When NetWorkUtil.changeSpareUrl says so, a failure reissues the whole request; otherwise
 * the listener is told and the presenter shows an error view chosen by its ViewConfig model.
 * Response code 10000 means success, four codes start a login, and any other code is passed on as
 * a status.
 */
package com.syroria.app.helper;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.ssl.CertificateFactory;

import com.syroria.app.listener.BaseListener;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.server.BaseServer;
import com.syroria.app.server.BaseUpFileServer;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.EmulatorCheckUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.MD5Utils;
import com.syroria.app.utils.NetWorkUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpHelper {
    /**
     * TOKEN失效
     */
    private static final int TOKEN_TIME_OUT = 10037;
    /**
     * 未登录
     */
    private static final int UN_LOGIN = 10008;
    /**
     * 需要强制登录
     */
    private static final int FORCE_LOGIN_OUT = 10038;
    /**
     * 封号
     */
    private static final int ACCOUNT_BANED = 10041;

    /**
     * Seconds: connect and write use 25, read uses 30.
     */
    private static final int DEFAULT_TIME_OUT = 25;
    private static final int DEFAULT_READ_TIME_OUT = 30;
    protected final String TAG = this.getClass().getSimpleName();
    private Retrofit retrofit;
    public final static String ON_LINE_URL = "https://app.primary-host.example/";
    public final static String ON_LINE_SPARE_URL = "http://app.spare-host.example/";
    public final static String ON_OUT_URL = "http://test.spare-host.example/";
    public final static String ON_LINE_WEB_URL = "https://static.primary-host.example/";
    public final static String ON_LINE_SPARE_WEB_URL = "http://static.spare-host.example/";
    public final static String ON_OUT_WEB_URL = "http://test.spare-host.example/";
    /**
     * Retrofit reads BASE_URL once, when the singleton is built, so reassigning it after the first
     * getInstance does not change the client's base URL.
     */
    public static String BASE_URL = ON_OUT_URL;
    public static String BASE_WEB_URL = ON_OUT_WEB_URL;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static HttpHelper getInstance(){
        if(null == instance ){
            synchronized (HttpHelper.class){
                if(null == instance){
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }
    private HttpHelper(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request uses the socket factory from CertificateFactory and passes through
        // HttpInterceptor.
        builder.sslSocketFactory(CertificateFactory.createSSLSocketFactory())
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.addInterceptor(new HttpInterceptor());
        OkHttpClient client = builder.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    private static volatile HttpHelper instance;

    /**
     * 上传本地包含文件的图片
     */
    public void upLoadFileServer(final APIEntity entity, final IBasePresenter iBasePresenter, final BaseListener listener){
        // The loading dialog is skipped when there is no presenter or its list is mid-pull; unlike
        // loadServer, uploads ignore SHOW_NOTHING and frame loading.
        if(iBasePresenter != null && checkListView(iBasePresenter)){
            iBasePresenter.onLoadStart(iBasePresenter.getLoadingNoClick());
        }
       BaseUpFileServer loadServer = retrofit.create(BaseUpFileServer.class);
        String url = UrlFactory.create(entity);
        final Observable<BaseResponse> respond = loadServer.getRespond(url, getRequestBody(entity));
        // Work runs on a new thread while the callbacks run on the main thread, so listeners and
        // presenters may touch views.
        respond.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // When the spare-URL switch succeeds, the whole upload is redone with
                            // a rebuilt multipart body, a new timestamp and sign, and this error
                            // is not reported.
                            if(NetWorkUtil.changeSpareUrl(url)){
                                HttpHelper.this.upLoadFileServer(entity, iBasePresenter, listener);
                                return;
                            }
                            String errorMsg = "异常消息为空";
                            if(e != null){
                                errorMsg = e.getMessage();
                            }
                            LogUtil.i(TAG," upLoadFileServer onError:" + errorMsg );
                            if(listener != null){
                                listener.onFail(e,"");
                            }
                            if(iBasePresenter != null){
                                iBasePresenter.hideLoading();
                                HttpHelper.this.showError(entity, iBasePresenter, listener);
                            }
                            if(e != null && e.getMessage() != null  && e.getMessage().contains("JsonReader")){
                                ToastUtil.show("Json解析错误->地址为:" + url);
                            }
                        }catch (Exception exception){
                            if(listener != null){
                                listener.onFail(e,"");
                            }
                            if(iBasePresenter != null){
                                iBasePresenter.hideLoading();
                                HttpHelper.this.showError(entity, iBasePresenter, listener);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(iBasePresenter != null){
                            iBasePresenter.hideLoading();
                        }
                        int code = baseResponse.getCode();
                        // 10000 is the success code; without a presenter the result goes to
                        // onSuccessByPresenterDestroy instead.
                        if(code == 10000){
                            if(iBasePresenter == null){
                                listener.onSuccessByPresenterDestroy(JsonParser.objectToString(baseResponse));
                            }else {
                                // Marking the first load done changes how loadServer shows loading
                                // and how showError handles SHOW_NO_WIFI.
                                iBasePresenter.setFirstInit(true);
                                listener.onSuccess(JsonParser.objectToString(baseResponse));
                            }
                        } else {
                            if (iBasePresenter != null) {
                                // These four codes count as login failures: the listener is told,
                                // the presenter logs in with its current login type and shows the
                                // server message. Any other code goes to getSuccessByOtherStatus;
                                // neither happens without a presenter.
                                if (code == UN_LOGIN || code == FORCE_LOGIN_OUT || code == TOKEN_TIME_OUT || code == ACCOUNT_BANED) {
                                    listener.onLoginError(code);
                                    int loginType = iBasePresenter.getLoginType();
                                    iBasePresenter.login(loginType);
                                    iBasePresenter.showError(baseResponse.getMessage());
                                } else {
                                    listener.getSuccessByOtherStatus(JsonParser.objectToString(baseResponse), baseResponse);
                                }
                            }
                            // When a listener is present, any non-10000 code also ends in onFail
                            // with the serialized response, after any login handling.
                            if (listener != null) {
                                listener.onFail(new Throwable("服务器状态返回码异常"),JsonParser.objectToString(baseResponse));
                            }
                        }
                    }
                });


    }


    /**
     * Needs a non-null presenter. A failed pull-to-load-more is handled first, then a failed
     * pull-refresh, and only then the presenter's ViewConfig model.
     */
    private void showError(final APIEntity entity,final IBasePresenter iBasePresenter, final BaseListener listener){

        if(iBasePresenter.getListView() != null ){
            if(iBasePresenter.getListView().getIsPullLoading() && iBasePresenter.getPage() > 1){
                // Rolls the page back so the counter names the last page that loaded, e.g. a
                // failed page 3 leaves 2; page 1 is never lowered.
                iBasePresenter.setPage(iBasePresenter.getPage() - 1);
                iBasePresenter.getListView().setFootNoMore4Text("加载失败，请点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i(TAG,"重新加载");
                        // Tapping the footer resets the list's defaults and status so the user can
                        // load again.
                        iBasePresenter.getListView().refreshDefaultValue();
                        iBasePresenter.getListView().resetStatus();
                    }
                });
                LogUtil.i(TAG,"加载更多失败");
                iBasePresenter.showError(R.string.net_work_bad);
                return;
            }
            if(iBasePresenter.getListView().getPullRefreshing() ){
                iBasePresenter.getListView().resetStatus();
                LogUtil.i(TAG,"下拉刷新失败");
                iBasePresenter.showError(R.string.net_work_bad);
                return;
            }
        }
        ViewConfig.Model errorModel = iBasePresenter.getViewConfigModel();
        LogUtil.i(TAG,"showErrorModel:" + errorModel);
        // SHOW_TOAST only shows a message. Under SHOW_NO_WIFI, a list that has loaded once keeps
        // its content and just shows a message; before the first load, the no-wifi view is shown
        // and a "no_wifi" event posted. Without a list, the no-wifi view is shown. Any other model
        // does nothing.
        switch (errorModel) {
            case SHOW_TOAST:
                iBasePresenter.showError(R.string.net_work_bad);
                break;
            case SHOW_NO_WIFI:
                if(iBasePresenter.getListView() != null  ){
                    if(iBasePresenter.getFirstInit()){
                        iBasePresenter.showError(R.string.net_work_bad);
                        break;
                    }
                    LogUtil.i(TAG,"ac==" + entity.getAc() + "op==" + entity.getOp());
                    iBasePresenter.showNoWifi(entity, iBasePresenter, listener);
                    EventBus.getDefault().post(new BaseEvent("no_wifi"));
                } else {
                    iBasePresenter.showNoWifi(entity, iBasePresenter, listener);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 不带文件路径
     */
    public void loadServer(final APIEntity entity, final IBasePresenter iBasePresenter, final BaseListener listener){
        // No indicator when there is no presenter, the list is mid-pull or the model is
        // SHOW_NOTHING. Before the first successful load, frame loading is used when a list exists
        // or frame loading is on; otherwise onLoadStart.
        if(iBasePresenter != null && checkListView(iBasePresenter) && iBasePresenter.getViewConfigModel() != ViewConfig.Model.SHOW_NOTHING){
            if((iBasePresenter.getListView() != null && !iBasePresenter.getFirstInit())  || (iBasePresenter.getFrameLoading() && !iBasePresenter.getFirstInit())){
                iBasePresenter.showFrameLoading();
            } else if(!iBasePresenter.getFirstInit() && iBasePresenter.getFrameLoading() ){
                iBasePresenter.showFrameLoading();
            }else {
                iBasePresenter.onLoadStart(iBasePresenter.getLoadingNoClick());
            }

        }
        BaseServer loadServer = retrofit.create(BaseServer.class);
        final String url = UrlFactory.create(entity);
        // addDefaultParams writes into the entity's own map when it has one, so a retry overwrites
        // timestamp and sign with new values.
        final Observable<BaseResponse> respond = loadServer.getRespond(url,addDefaultParams(entity.getParam()));
        respond.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e != null){
                            e.printStackTrace();
                            LogUtil.i(TAG,"ErrorMsg:" + e.toString());
                        }
                        // After a successful spare-URL switch the request is reissued and this
                        // subscriber stops without telling anyone.
                        if(NetWorkUtil.changeSpareUrl(url)){
                            HttpHelper.this.loadServer(entity,iBasePresenter,listener);
                            return;
                        }
                        if(listener != null){
                            listener.onFail(e,"");
                        }
                        if(iBasePresenter != null){
                            iBasePresenter.hideLoading();
                            HttpHelper.this.showError(entity, iBasePresenter, listener);
                        }
                        // Errors mentioning JsonReader come from Gson failing to parse the body;
                        // the toast names the URL.
                        if(e != null && e.getMessage() != null  && e.getMessage().contains("JsonReader")){
                            ToastUtil.show("Json解析错误->地址为:" + url);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(iBasePresenter != null){
                            iBasePresenter.hideLoading();
                        }
                        int code = baseResponse.getCode();
                        if(code == 10000){
                            // With the presenter gone, success goes to onSuccessByPresenterDestroy
                            // and stops here; with no listener the result is dropped.
                            if(iBasePresenter == null && listener != null){
                                    listener.onSuccessByPresenterDestroy(JsonParser.objectToString(baseResponse));
                                return;
                            }
                            if(listener != null){
                                LogUtil.i(TAG,"首次加载成功:");
                                iBasePresenter.setFirstInit(true);
                                listener.onSuccess(JsonParser.objectToString(baseResponse));
                            }
                        } else {
                            // Login codes: the listener is told, then login runs with type 10000,
                            // either through the presenter or by opening the login screen on the
                            // top activity. UserUtil.loginOut is called, a "login_exception" event
                            // posted and the server message shown.
                            if (code == UN_LOGIN || code == FORCE_LOGIN_OUT || code == TOKEN_TIME_OUT || code == ACCOUNT_BANED) {
                                if (listener != null) {
                                    listener.onLoginError(code);
                                }
                                if (iBasePresenter != null) {
                                    iBasePresenter.setLoginType(10000);
                                    int loginType = iBasePresenter.getLoginType();
                                    iBasePresenter.login(loginType);
                                } else {
                                    ActionHelper.startLogin(ActivityManager.getTopActivity(CommonUtil.getTopActivity()), 10000);
                                }
                                UserUtil.loginOut();
                                EventBus.getDefault().post(new BaseEvent("login_exception"));
                                ToastUtil.show(baseResponse.getMessage());
                            } else {
                                // Other codes reset the list's pull state so its progress stops.
                                if (iBasePresenter != null && iBasePresenter.getListView() != null) {
                                    iBasePresenter.getListView().resetStatus();
                                }

                            }
                            // Any non-10000 code reaches getSuccessByOtherStatus, login codes
                            // included; unlike the upload path, onFail is not called here.
                            if (listener != null) {
                                listener.getSuccessByOtherStatus(JsonParser.objectToString(baseResponse), baseResponse);
                            }
                        }
                    }
                });


    }

    /**
     * 是否重复后台操作
     */
    private boolean checkListView(IBasePresenter iBasePresenter){
        // True when there is no list or the list is idle; false during a pull refresh or
        // pull-to-load-more, so callers start no second indicator while the list is mid-pull.
        if(iBasePresenter.getListView() == null ){
            return true;
        } else if(iBasePresenter.getListView().getPullRefreshing()){
           return false;
        } else if(iBasePresenter.getListView().getIsPullLoading()) {
            return false;
        }
        return true;
    }


    public HashMap<String, String> addDefaultParams(HashMap<String, String> param) {
        // A null map is replaced by a new one; otherwise the caller's map is changed in place and
        // keys it already had with these names are overwritten.
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("version", DeviceUtil.getAppVersionName());
        param.put("timestamp", String.valueOf(UnixUtil.getUnixStamp()));
        //来源
        param.put("client", "android");
        //应用名
        param.put("app_name", "YiWan");
        // Spaces are removed from the model name, e.g. "A B 12" becomes "AB12".
        param.put("device_name",Build.MODEL.replaceAll(" ",""));
        param.put("device_system_version", String.valueOf(DeviceUtil.getAndroidSDKVersion()));
        param.put("channel", DeviceUtil.getChannel());
        param.put("device", DeviceUtil.getServiceId());
        if(DeviceUtil.MULTI_APK){
            param.put("multi_apk", "1");
        }else {
            param.put("multi_apk", "0");
        }
        if(DeviceUtil.isVpnConnected()){
            param.put("vpn", "1");
        }else {
            param.put("vpn", "0");
        }
        String emulator = EmulatorCheckUtil.getSingleInstance().check(Application.context, null);
        param.put("emulator", emulator);
        LogUtil.i(TAG,"signParams:" + param.toString() + " MD5 :" + MD5Utils.DoMD5(param));
        // The sign is computed over every entry already in the map and put last, so a parameter
        // added after this line would not be covered by it.
        param.put("sign", MD5Utils.DoMD5(param));
        LogUtil.i(TAG,"param:" + param.toString());
        return param;
    }
    
    private MultipartBody getRequestBody(APIEntity entity) {
        //获得Requestbody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> param = entity.getParam();
        // Default parameters and the sign are added before the parts are built, so they go out as
        // text form fields.
        param = addDefaultParams(param);

        for (Map.Entry<String, String> objectObjectEntry : param.entrySet()) {
            String key = objectObjectEntry.getKey();
            String value = objectObjectEntry.getValue();
            builder.addFormDataPart(key, value);
        }

        // The two lists are read in parallel by index, so fileKeyList needs at least as many
        // entries as filePathList.
        List<String> filePathList = entity.getFilePath();
        List<String> fileKeyList = entity.getFileKeyList();
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);
            File file = new File(filePath);

            // Only a lowercase ".gif" suffix is checked: "b.png" or "a.GIF" is sent as image/jpg
            // with a ".jpg" name. The sent file name is a timestamp and the user id, not the local
            // name.
            if (file.getPath().endsWith(".gif")) {
                String filename = System.currentTimeMillis() + "_" + UserUtil.getUid() + ".gif";
                builder.addFormDataPart(fileKeyList.get(i), filename,
                        RequestBody.create(MediaType.parse("image/gif"), file));
            } else {
                String filename = System.currentTimeMillis() + "_" + UserUtil.getUid() + ".jpg";
                builder.addFormDataPart(fileKeyList.get(i), filename,
                        RequestBody.create(MediaType.parse("image/jpg"), file));
            }

        }
        LogUtil.i(TAG,"上传数量:"+filePathList.size() +" 路径:"+ JsonParser.objectToString(filePathList));
        String videoPath = entity.getVideoPath();
        // The video is optional and is skipped without notice when the path is empty or the file
        // does not exist.
        if(!TextUtils.isEmpty(videoPath)){
            File file = new File(videoPath);
            if(file.exists()){
                builder.addFormDataPart("video",   System.currentTimeMillis() + "_" + UserUtil.getUid()+".mp4",
                        RequestBody.create(MediaType.parse("video/*"), file));
                LogUtil.i(TAG,"videoPath:" +videoPath);
            }
        }
        return builder.build();
    }

    public void downLoadServer(String url, String path, IBasePresenter iBasePresenter, FileDownLoadCallBack fileDownLoadCallBack){
        // Downloads bypass Retrofit and get no default parameters or sign; FileDownloadManager
        // does all of the work.
        FileDownloadManager.getInstance().downloadFile(url,path,iBasePresenter,fileDownLoadCallBack);
    }

    private SSLSocketFactory getSSLSocketFactory() throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public void downLoadServerOnOtherThread(String url,String path, IBasePresenter iBasePresenter, FileDownLoadCallBack fileDownLoadCallBack){
        // Same as downLoadServer, but through FileDownloadManager's other-thread variant.
        FileDownloadManager.getInstance().downloadFileOnOtherThread(url,path,iBasePresenter,fileDownLoadCallBack);
    }
}
