/*
 * Fetches JSON from an API server and passes it to subclass parsing hooks, serving as the base for
 * network-backed data providers. loadData picks the API type and host, merges area and language
 * values, subclass, extra and POST parameters, builds the headers and a cache key, and hands an
 * HttpResponseListener to the request helper. That listener's onSuccess and onFailure update the
 * shared state (dataLoading, dataLoaded, haveMore, the start key, the response code and message)
 * and then call the caller's ILoadPageEventListener. Custom header names and values are kept in
 * Config across requests, and the first Date header from a dynamic API sets a network clock shared
 * by every instance. A static dispatcher can take over responses by their code.
 */
package com.framework.providers;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.helpers.HttpHelper;
import com.framework.helpers.MultiLanguageHelper;
import com.framework.manager.cache.HttpCacheManager;
import com.framework.manager.http.HttpFailureApiManager;
import com.framework.models.Invoker;
import com.framework.net.HttpRequestHelper;
import com.framework.net.HttpResponseDataKind;
import com.framework.net.HttpResponseListener;
import com.framework.net.IHandle;
import com.framework.net.ILoadPageEventListener;
import com.framework.net.ServerAPIHostChangedListener;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.AH;
import com.framework.utils.ExceptionUtils;
import com.framework.utils.JSONUtils;
import com.framework.utils.LoggerUtils;
import com.framework.utils.TaskUtil;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Subclasses must supply getApiType, buildRequestParams and parseResponseData; the other protected
 * methods are hooks with defaults that change how the request is built or how the response is
 * handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class NetworkDataProvider extends BaseDataProvider implements ServerAPIHostChangedListener {
    // Key names used in the response envelope: code, message and result are read from the top
    // level, while more and startKey are read from the result object for paging.
    public static final String NUM_PER_PAGE_KEY = "n";
    public static final String START_KEY = "startKey";
    public static final String RESULT_KEY = "result";
    public static final String CODE_KEY = "code";
    public static final String MESSAGE_KEY = "message";
    public static final String MORE_KEY = "more";
    public static final String DEVICEID_KEY = "deviceId";
    /**
     * 网络时间
     */
    private static long sGetNetDateNote;
    // Server time parsed from the first usable Date header. It is static, so all providers share
    // it, and it is assigned only in initNetworkDateByResponseHeader, which skips the work once a
    // value exists. sGetNetDateNote holds the elapsed-realtime reading taken when it was parsed.
    private static Date sNetworkDate;
    /**
     * 是否从不读取缓存
     */
    protected boolean neverReadCache;
    // Code from the last response that reached the parsing step in onSuccess; 100 is treated as
    // success, and 799 can trigger a debug log.
    protected int apiResponseCode;
    /**
     * 可直接显示到文案中的信息内容
     */
    protected String apiResponseMessage;
    // Path as passed to loadData, without the host; the failure log and the failed-API store use
    // it.
    protected String urlWithoutHost;
    // Handle of the request started last; doPreRequest and cancelReuqest use it to cancel.
    protected IHandle mRequestHandle;
    // Paging cursor taken from the result's startKey; getStartKey hides it while a reload is
    // running.
    private String mStartKey = "";
    // Full request URL. It may be rewritten with the parameters for types 1 and 2, and
    // notifyAPIHostChanged replaces it when the server host switches.
    private String mApiUrl = "";
    /**
     * 当前任务是否被取消
     */
    private boolean isCancelRequest = false;
    /**
     * 是否需要读取缓存
     */
    private boolean mReadCache = true;
    // Source of the last successful response. It is copied from the listener in onSuccess and fed
    // into the next listener through setResponseDataKind.
    private HttpResponseDataKind mDataFrom = HttpResponseDataKind.NoData;
    private boolean mIsLoadedCache = false;
    private boolean mIsDataEqualCache = false;
    // Parameters used by only one request: the next loadData copies them in and sets the field
    // back to null.
    private Map<String, Object> mExtraParam;
    // Set at the end of buildRequestHeader; updateCacheData does nothing until a request has set
    // it.
    private String mHttpCacheKey;
    private Map<String, String> mResponseHeaders;
    // Created on the first addHttpExceptionCallback call and passed to every listener that
    // loadData builds.
    private List<HttpExceptionCallback> mExceptionHandlers;
    /**
     * 是否忽略数据加载状态
     */
    private boolean mIgnoreLoading;
    // Holds either the whole response or only its result object, depending on which success path
    // ran.
    private JSONObject mResponseContent;
    // Static and shared by all providers; when null, no response code is force-dispatched.
    private static IDispatcher DISPATCHER;
    public static void configDispatch(IDispatcher dispatcher){
        DISPATCHER = dispatcher;
    }

    // Starts as a network source with ignore-loading off, so a second loadData call is dropped
    // while a load is still running.
    public NetworkDataProvider() {
        // 1：网络数据源
        this.dataSourceMethod = 1;
        closeIgnoreLoading();
    }

    public Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }

    public JSONObject getResponseContent(){
        return mResponseContent;
    }

    public void setResponseContent(JSONObject responseContent){
        mResponseContent = responseContent;
    }

    /**
     * 获取当前数据来源
     */
    public HttpResponseDataKind getDataFrom() {
        return mDataFrom;
    }

    /**
     * 判断本次接口成功返回后是否加载了本地缓存
     */
    public boolean isLoadedCache() {
        return mIsLoadedCache;
    }

    /**
     * 判断本次接口成功返回的数据是否与缓存相等
     */
    public boolean isDataEqualCache() {
        return mIsDataEqualCache;
    }

    /**
     * 是否读取缓存数据
     *
     * @return true：缓存数据，false：不是缓存数据
     */
    public boolean isCache() {
        return mDataFrom == HttpResponseDataKind.Cache;
    }

    protected void openIgnoreLoading() {
        mIgnoreLoading = true;
    }

    protected void closeIgnoreLoading() {
        mIgnoreLoading = false;
    }

    // True only when the startup release mode is 2 and the preview flag in Config is set.
    // getApiTypeForcibly and buildRequestHeader both change the request in this mode.
    protected boolean isPreviewMode() {
        return ApplicationSwapper.getInstance().getStartupConfig().getReleaseMode() == 2 && (Boolean) Config.getValue(SysConfigKey.IS_PREVIEW_MODE);
    }

    // In preview mode every type except the full-URL type 5 becomes type 4. For example, type 1
    // becomes 4, which turns neverReadCache on and skips the area and language parameters and the
    // URL rewrite that only types 1 and 2 get.
    protected int getApiTypeForcibly() {
        if (isPreviewMode() && getApiType() != 5) {
            return 4;
        } else {
            return getApiType();
        }
    }

    // Returns an empty key during a reload so the first page is requested, while the stored cursor
    // is kept.
    public String getStartKey() {
        if (dataReloading) {
            return "";
        } else {
            return mStartKey;
        }
    }

    public void setStartKey(String startKey) {
        mStartKey = startKey;
    }

    // Never returns null; gives an empty string until a message has been read from a response.
    public String getResopnseMessage() {
        return apiResponseMessage != null ? apiResponseMessage : "";
    }

    // Does nothing once a network time exists. It looks for a header key exactly equal to "Date"
    // and stops at the first match even when parsing fails, which leaves the time unset until a
    // later response.
    private void initNetworkDateByResponseHeader(Map<String, String> headers) {
        if (sNetworkDate != null) {
            return;
        }
        if (headers == null) {
            return;
        }

        for (String key : headers.keySet()) {
            if (!"Date".equals(key)) {
                continue;
            }

            String dateString = headers.get(key);

            if (!TextUtils.isEmpty(dateString)) {
                // Uses the English locale so day and month names parse whatever the device
                // language is; SimpleDateFormat is created locally for each call rather than
                // shared.
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);

                try {
                    sNetworkDate = dateFormat.parse(dateString);

                    // Storing the elapsed-realtime reading next to the parsed time lets
                    // getNetworkDateline move the server time forward without reading the device
                    // wall clock.
                    sGetNetDateNote = SystemClock.elapsedRealtime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            break;
        }
    }

    /**
     * 获取网络时间，如果没有请求过网络则返回本地时间
     */
    @SuppressWarnings("unused")
    public static long getNetworkDateline() {
        // Adds the time elapsed since parsing. For example, a parsed time of 1,000,000 ms taken at
        // elapsed 5,000 ms gives 1,003,000 ms when elapsed time reaches 8,000 ms.
        if (sNetworkDate != null) {
            long escapeTime = SystemClock.elapsedRealtime() - sGetNetDateNote;
            return sNetworkDate.getTime() + escapeTime;
        }

        return System.currentTimeMillis();
    }

    public void setExtraParam(Map<String, Object> extraParam) {
        mExtraParam = extraParam;
    }

    /**
     * 保存自定义http头的name列表，列表为空时仅清空历史数据
     */
    protected void saveCustomHeader(JSONArray headerNames) {
        // Keeps stored values only for names still listed, gives new names an empty value and
        // drops names that are no longer listed. For example, stored {"a":"1","b":"2"} with names
        // ["a","c"] becomes {"a":"1","c":""}.
        if (headerNames != null && headerNames.length() > 0) {
            // 使用临时jsonobject存储自定义请求头数据
            JSONObject temp = new JSONObject();
            JSONObject oldCustomHeader =
                    JSONUtils.parseJSONObjectFromString((String) Config.getValue(SysConfigKey.CUSTOM_HEADER_DATA));

            // 处理请求头的name值
            for (int i = 0; i < headerNames.length(); i++) {
                String headerName = JSONUtils.getString(i, headerNames);

                // Blank names are skipped. A new name stored with an empty value is not sent by
                // buildRequestHeader until a response header with that name fills it in through
                // onSuccess.
                if (!TextUtils.isEmpty(headerName)) {
                    if (oldCustomHeader.has(headerName)) {
                        JSONUtils.putObject(headerName, JSONUtils.getString(headerName, oldCustomHeader),
                                temp);
                    } else {
                        JSONUtils.putObject(headerName, "", temp);
                    }
                }
            }

            // 存储自定义请求头的名字到配置
            Config.setValue(SysConfigKey.CUSTOM_HEADER_DATA, temp.toString());
        } else {
            // 清除历史数据
            Config.setValue(SysConfigKey.CUSTOM_HEADER_DATA, "");
        }
    }

    // Starts one load. Local sources go to loadLocalData; otherwise the call is dropped while
    // dataLoading is set, unless ignore-loading is on. The steps run in order: URL, parameters,
    // response listener, cache flag, headers, then the request. The listener's onBefore runs
    // before any parameter is built.
    protected void loadData(final String urlWithoutHost, final int buildRequestMethod,
                            final ILoadPageEventListener listener) {
        this.urlWithoutHost = urlWithoutHost;

        // 0：本地数据源
        if (dataSourceMethod == 0) {
            loadLocalData(listener);
            return;
        }

        // With ignore-loading on, a second request may start while one is still running, and both
        // write the same fields.
        if (!mIgnoreLoading) {
            if (dataLoading) {
                // 如果数据正在加载，则不处理网络请求事件
                return;
            }
        }
        // Types 1 and 3 may read the cache, while types 2, 4 and 5 never do; any other value
        // leaves neverReadCache as it was.
        int apiType = getApiTypeForcibly();
        switch (apiType) {
            case 1:
            case 3:
                // 检验本地缓存
                neverReadCache = false;
                break;

            case 2:
            case 4:
            case 5:
                neverReadCache = true;
                break;
        }
        //如果是全地址请求
        if (apiType == 5) {
            // Type 5 treats the given path as a complete URL. Other types join the host and the
            // path with a slash, so host "H" and path "a/b" give "H/a/b".
            mApiUrl = urlWithoutHost;
        } else {
            String apiHost = getAPIServerHost(apiType);
            mApiUrl = String.format(Locale.CHINA, "%s/%s", apiHost, urlWithoutHost);
        }

        final String apiUrl = mApiUrl;
        // Cleared again in onSuccess for network data, in onFailure, after async parsing, or by
        // cancelReuqest.
        dataLoading = true;

        if (listener != null) {
            listener.onBefore();
        }

        Map<String, Object> buildRequestParams = new HashMap<>();
        String url = apiUrl;
        buildRequestParams(url, (Map) buildRequestParams);

        final Map<String, Object> postRequestParams = new HashMap<>();
        buildPostRequestParams(url, (Map) postRequestParams);

        // ConcurrentHashMap rejects null keys and values, which is why the copy loop below filters
        // them out.
        final Map<String, Object> requestParams = new ConcurrentHashMap<>();

        // 地区码与语言参数
        if (apiType == 1
            || apiType == 2) {

            String areaCode = (String)Config.getValue(SysConfigKey.USER_LAUNCHER_AREA);
            if (TextUtils.isEmpty(areaCode) == false) {
                requestParams.put("mareacode", areaCode);
            }

            boolean isBanglaResume = MultiLanguageHelper.isThai();
            if (isBanglaResume) {
                requestParams.put("mlang", "th");
            }
        }

        // Entries with a null key or value are dropped; every other subclass entry overwrites any
        // earlier entry with the same key.
        for (Map.Entry<String, Object> entry : buildRequestParams.entrySet()) {
            if ((entry.getKey() != null) && (entry.getValue() != null)) {
                requestParams.put(entry.getKey(), entry.getValue());
            }
        }

        // 额外数据，固定格式内容
        if (mExtraParam != null) {
            requestParams.putAll(mExtraParam);
            mExtraParam = null;
        }

        // 提供给业务的参数回调方法
        onBuildRequestParamsComplete(buildRequestParams);
        buildRequestParams.clear();

        // 如果是短期缓存的话，静态参数重写
        Map<String, Object> postParams = requestParams;
        // For types 1 and 2 the parameters move into the URL path and the body map is dropped, so
        // only buildPostRequestParams entries can go in the body.
        if (apiType == 1
            || apiType == 2) {

            mApiUrl = staticParamsRewrite(mApiUrl, requestParams);
            postParams = null;
        }

        //建议使用post请求 这种方式所有的参数都会加入到http body中. 而不是url.
        if (postRequestParams.size() > 0) {
            if (postParams == null) {
                postParams = new ConcurrentHashMap<>();
            }
            postParams.putAll(postRequestParams);
        }

        // The listener captures apiType, listener, buildRequestMethod and requestParams, so its
        // callbacks work with the values of this call even if another load starts later.
        HttpResponseListener httpResponseListener = new HttpResponseListener(apiType) {

            @Override
            public void onSuccess(final JSONObject jsonObject, Map<String, String> responseHeaders,
                                  boolean isSuccessCache) {

                mDataFrom = getResponseDataKind();
                mIsLoadedCache = isLoadedCache();
                // Set to the inverse of isSuccessCache. When isSuccessCache is false and
                // isForceUpdateUI is false, nothing below parses the data or notifies the
                // listener.
                mIsDataEqualCache = !isSuccessCache;
                mResponseHeaders = responseHeaders;

                // Updates only header names already stored in Config and ignores empty values;
                // Config is written only if at least one value changed.
                if (responseHeaders != null && responseHeaders.size() > 0) {
                    // 自定义请求头的值变更时更新到配置中
                    JSONObject oldCustomHeader =
                            JSONUtils.parseJSONObjectFromString((String) Config.getValue(SysConfigKey.CUSTOM_HEADER_DATA));
                    boolean isModify = false;
                    if (oldCustomHeader != null && oldCustomHeader.length() > 0) {
                        for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                            String key = entry.getKey();
                            String newValue = entry.getValue();
                            if (!TextUtils.isEmpty(newValue) && oldCustomHeader.has(key)) {
                                String oldValue = JSONUtils.getString(key, oldCustomHeader);
                                if (!newValue.equals(oldValue)) {
                                    JSONUtils.putObject(key, newValue, oldCustomHeader);
                                    isModify = true;
                                }
                            }
                        }
                    }

                    if (isModify) {
                        Config.setValue(SysConfigKey.CUSTOM_HEADER_DATA, oldCustomHeader.toString());
                    }
                }

                // Only network responses end the loading state; a cache response leaves
                // dataLoading set.
                if (getResponseDataKind() == HttpResponseDataKind.HttpRequest) {
                    dataLoading = false;
                    dataLoaded = true;

                    // 动态api才考虑更新sNetworkDate时间
                    if (ApplicationSwapper.getInstance().getServerHostManager().isDynamicApi(apiType)) {
                        initNetworkDateByResponseHeader(responseHeaders);
                    }
                }

                // Runs for every success callback, before the gate below, including responses that
                // are then not parsed.
                onResponseSuccess();

                if (isForceUpdateUI() || isSuccessCache) {
                    try {
                        apiResponseCode = JSONUtils.getInt(CODE_KEY, jsonObject);
                        // If the dispatcher claims this code, the whole-JSON path is skipped and
                        // the code-checking path runs, where the dispatcher gets a chance to
                        // handle it.
                        boolean isForceDispatch = DISPATCHER == null ? false : DISPATCHER.isDispatch(apiResponseCode);//是否强制转接;
                        if (isAnyJsonResolvable() && !isForceDispatch) {
                            // Evaluated as (readCache and network response) or reload. For
                            // example, with readCache on and no reload, a cache response keeps
                            // existing items, while the later network response clears them before
                            // parsing.
                            boolean shouldFlushData = getReadCache()
                                        && getResponseDataKind() == HttpResponseDataKind.HttpRequest || getReLoadData();
                            if (shouldFlushData) {
                                clearAllData();
                            }

                            mResponseContent = jsonObject;
                            // In async mode dataLoading stays true until the main-thread step has
                            // merged the list from asyncParseResponseData through syncResponseData
                            // and called onSuccess.
                            if (isEnableAsyncParseData()) {
                                dataLoading = true;

                                TaskUtil.onAsync(new Callable<List>() {
                                    @Override
                                    public List call() {
                                        return asyncParseResponseData(mResponseContent);
                                    }
                                }).onMain(new TaskUtil.Task<List>() {
                                    @Override
                                    public void run(List list) {
                                        syncResponseData(list);
                                        dataLoading = false;
                                        if (listener != null) {
                                            listener.onSuccess();
                                        }
                                    }
                                });
                            } else {
                                parseResponseData(mResponseContent);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        } else {

                            int responseCode = apiResponseCode;
                            // May be null when the response has no result object; the null is
                            // passed on to onFailure, the dispatcher and parseResponseData.
                            JSONObject jsonResultData = JSONUtils.getJSONObject(RESULT_KEY, jsonObject);

                            apiResponseMessage = JSONUtils.getString(MESSAGE_KEY, jsonObject);

                            // Any code other than 100 is reported as a failure, with the server's
                            // message kept in apiResponseMessage for display.
                            if (responseCode != 100) {
                                // 接口返回未登录错误之后，记录请求的地址与其header
                                if (responseCode == 799 && isLoginInvalidAlert() &&
                                    ApplicationSwapper.getInstance().getStartupConfig().isWriteLog()) {
                                    String logValue = "";
                                    logValue += "接口请求失败了:\n";
                                    logValue += "请求地址:" + urlWithoutHost + "\n";
                                    logValue += "失败详细信息:\n";
                                    logValue += "status=" + responseCode;
                                    logValue += "\nresponseString=" + apiResponseMessage;
                                    if (getHeaders() == null) {
                                        logValue += "\nheader=null";
                                    } else {
                                        logValue += "\nheader=" + getHeaders();
                                    }
                                    LoggerUtils.writeDebugLog(AH.getApplication(), logValue);
                                }

                                int tipMsg;
                                HttpResponseDataKind datatype = getResponseDataKind();
                                // tipMsg is 1 in every case except an HttpRequest kind whose kind
                                // code is 2, which gives 0; it is passed as the fourth onFailure
                                // argument.
                                switch (datatype) {
                                    case HttpRequest:
                                        if (datatype.getKindCode() == 1 || datatype.getKindCode() != 2) {
                                            tipMsg = 1;
                                            break;
                                        }
                                        tipMsg = 0;
                                        break;
                                    default:
                                        tipMsg = 1;
                                        break;
                                }

                                //是否劫持
                                if (DISPATCHER != null && DISPATCHER.isDispatch(apiResponseCode) && listener != null) {
                                    Class[] argsC = {Throwable.class, int.class, String.class, int.class, JSONObject.class};
                                    Object[] argsO = {null, apiResponseCode, null, tipMsg, null};
                                    Method method = null;
                                    Invoker invoker = null;
                                    try {
                                        // getDeclaredMethod finds only methods declared on the
                                        // listener's own class, for example an anonymous class
                                        // that overrides onFailure; otherwise the exception is
                                        // caught and invoker stays null.
                                        method = listener.getClass().getDeclaredMethod("onFailure", argsC);
                                        invoker = new Invoker(method, listener, argsO);
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    }
                                    // When dispatch returns true the response counts as handled
                                    // and the listener's onFailure is not called here.
                                    if (DISPATCHER.dispatch(apiResponseCode, NetworkDataProvider.this, listener, jsonResultData, invoker)) {
                                        return;
                                    }
                                }

                                if (listener != null) {
                                    listener.onFailure(null, apiResponseCode, apiResponseMessage, tipMsg, jsonResultData);
                                }
                            } else {

                                if (jsonResultData != null) {
                                    // haveMore
                                    if (jsonResultData.has(NetworkDataProvider.MORE_KEY)) {
                                        // A value of 1 means more pages; any other integer means
                                        // none. A missing key leaves haveMore as it was, and a
                                        // non-integer value throws JSONException, which is caught
                                        // below.
                                        haveMore = jsonResultData.getInt(NetworkDataProvider.MORE_KEY) == 1;
                                    }

                                    // startKey
                                    if (jsonResultData.has(NetworkDataProvider.START_KEY)) {
                                        mStartKey = jsonResultData.getString(NetworkDataProvider.START_KEY);
                                    }
                                }

                                boolean shouldFlushData = getReadCache()
                                        && getResponseDataKind() == HttpResponseDataKind.HttpRequest || getReLoadData();

                                if (shouldFlushData) {
                                    clearAllData();
                                }

                                // From here on, parseResponseData receives only the result object,
                                // not the whole envelope.
                                mResponseContent = jsonResultData;
                                if (isEnableAsyncParseData()) {
                                    dataLoading = true;

                                    // The background step calls asyncParseResponseData; the
                                    // main-thread step then calls parseResponseData with the same
                                    // object and clears dataLoading before onSuccess.
                                    TaskUtil.onAsync(new Runnable() {
                                        @Override
                                        public void run() {
                                            asyncParseResponseData(mResponseContent);
                                        }
                                    }).onMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            parseResponseData(mResponseContent);
                                            dataLoading = false;
                                            if (listener != null) {
                                                listener.onSuccess();
                                            }
                                        }
                                    });
                                } else {
                                    parseResponseData(mResponseContent);
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error on network data is reported as code -2 with tip 1; on
                        // cache data the exception is rethrown through ExceptionUtils instead of
                        // reaching the listener.
                        if (getResponseDataKind() == HttpResponseDataKind.HttpRequest) {
                            if (listener != null) {
                                listener.onFailure(null, -2, null, 1, null);
                            }
                        } else if (getResponseDataKind() == HttpResponseDataKind.Cache) {
                            ExceptionUtils.throwActualException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int status, String errorMessage,
                                  int responseDataKind, Map<String, String> responseHeaders) {
                // Every failure ends the loading state, whatever the data source was.
                dataLoading = false;
                dataLoaded = true;
                mResponseHeaders = responseHeaders;

                if (listener != null) {
                    // The listener is told before any failure bookkeeping; the response data kind
                    // is passed in the tip-message position, and the result is null.
                    listener.onFailure(throwable, status, errorMessage, responseDataKind, null);
                }

                // Bookkeeping runs only when the subclass opts in through isCacheFailureRequest
                // and an exception came with the failure.
                if(isCacheFailureRequest() && throwable != null){
                    if (status == 0) {
                        // Status 0 stores the path with its query string, the request method and
                        // the API type, so the failed call can be found later.
                        HttpFailureApiManager.getInstance().saveFailureApi(
                                HttpHelper.getUrlWithQueryString(false,urlWithoutHost,requestParams), buildRequestMethod, apiType);
                    }
                    else if (status == 400){
                        String logValue = "";
                        logValue += "接口请求失败了:\n";
                        logValue += "请求地址=" +  urlWithoutHost + "\n";
                        logValue += "失败详细信息:\n";
                        logValue += "status=" + apiResponseCode;
                        logValue += "\nresponseString=" + apiResponseMessage;
                        if (getHeaders() == null) {
                            logValue += "\nheader=null";
                        } else {
                            String[]  str = getHeaders().toString().replace("{","").replace("}","").split(",");
                            for (String stringBuilder:str) {
                                logValue += "\n" + stringBuilder;
                            }

                            Config.setValue(SysConfigKey.HTTP_ERROR_HEADER, logValue);
                        }
                    }
                }
            }

            @Override
            public void onProgress(long totalSize, long currentSize) {
            }

            @Override
            public void onFinish() {
                // Ends the reload phase, so getStartKey returns the stored cursor again.
                dataReloading = false;
            }

            @Override
            protected boolean onPreResponse(int responseCode, Map<String, String> headers, long dataline) {
                // Lets subclasses inspect the status, headers and size before the body is handled;
                // the default returns true.
                return NetworkDataProvider.this.onPreResponse(responseCode, headers, dataline);
            }
        };

        // Unless the API type forbids it, the cache is read only when the provider holds no data
        // yet. For example, type 1 with items already loaded gives false.
        if (neverReadCache) {
            mReadCache = false;
        } else {
            mReadCache = isEmpty();
        }
        httpResponseListener.setReadCache(mReadCache);
        // Passes the reload flag and the previous data source into the listener before the request
        // starts.
        httpResponseListener.setReLoadData(dataReloading);
        httpResponseListener.setResponseDataKind(mDataFrom);
        httpResponseListener.setAPIHostChangedListener(this);
        httpResponseListener.setUrl(mApiUrl);
        // For types 1 and 2, postParams may be null, so the key comes from the rewritten URL
        // alone, or from that URL plus the POST-only entries.
        String httpCacheKey = generateCacheKey(mApiUrl, postParams);
        httpResponseListener.setHttpCacheKey(httpCacheKey);
        httpResponseListener.setMaxRetry(maxRetry());
        // Headers are built after the cache key is set on the listener; buildRequestHeader then
        // regenerates the listener's key and stores it in mHttpCacheKey.
        buildRequestHeader(httpResponseListener);
        onBuildHeaderComplete(httpResponseListener.getHeaders());

        Timber.d("buildRequestMethod=%s", buildRequestMethod);
        if(postParams != null) {
            Timber.d("buildRequestParams=%s", postParams.toString());
        }
        Timber.d("buildRequestUrl=%s", mApiUrl);
        Timber.d("buildRequestNeedReadCache=%s", httpResponseListener.getReadCache());

        httpResponseListener.setExceptionHandlers(mExceptionHandlers);
        // Reset just before starting, so a cancel from an earlier load does not cancel this one.
        isCancelRequest = false;

        doPreRequest(mApiUrl, postParams, buildRequestMethod, httpResponseListener);
    }

    /**
     * 即将发起请求
     */
    protected void doPreRequest(String url, Map<String, Object> postParams, int buildRequestMethod, HttpResponseListener httpResponseListener) {
        // A cancel that arrives before mRequestHandle is assigned only sets the flag, so the check
        // right after starting cancels that request at once.
        mRequestHandle = doRequest(mApiUrl, postParams, buildRequestMethod, httpResponseListener);
        //发起请求时，检测是否已经取消请求，如果已经取消，那么发起请求之后直接取消
        if (isCancelRequest) {
            mRequestHandle.cancel(true);
        }
    }

    /**
     * 发起接口请求
     */
    protected IHandle doRequest(String url, Map<String, Object> postParams, int buildRequestMethod, HttpResponseListener httpResponseListener) {
        // Default transport through HttpRequestHelper; subclasses may override this to send the
        // request another way.
        return HttpRequestHelper.getInstance().request(url, postParams, buildRequestMethod,
                httpResponseListener);
    }


    /**
     * 取消本次网络请求
     * @return true 取消成功，false 取消失败
     */
    public boolean cancelReuqest() {
        // Clears dataLoading and sets the cancel flag even when no handle exists yet. Returns
        // false when there is no handle or it is already cancelled or finished.
        dataLoading = false;
        isCancelRequest = true;
        if (mRequestHandle != null && !(mRequestHandle.isCancelled() || mRequestHandle.isFinished())) {
            return mRequestHandle.cancel(true);
        }
        return false;
    }

    /**
     * 对于短期静态缓存，把请求参数重写到Url路径中
     *
     * @param url           当前请求的Url
     * @param requestParams 用于重写的请求参数
     */
    protected String staticParamsRewrite(String url, Map<String, Object> requestParams) {
        // Turns the query into path text and forces a trailing .html. For example, if the helper
        // returns "list.html?a=1", that becomes "list.htmla-1", which does not end in .html, so it
        // becomes "list-a-1.html".
        String rewriteString = HttpHelper.getUrlWithQueryString(false, url, requestParams)
                .replace("?", "").replace("=", "-").replace("&", "-");
        if (!rewriteString.endsWith(".html")) {
            rewriteString = rewriteString.replace(".html", "-") + ".html";
        }
        return rewriteString;
    }

    // Overridable; the default builds the key from the URL and the parameters through
    // getUrlWithQueryString.
    protected String generateCacheKey(String url, Map<String, Object> requestParams) {
        return HttpHelper.getUrlWithQueryString(true, url, requestParams);
    }


    protected void buildRequestHeader(HttpResponseListener responseListener) {
        // In preview mode every request carries dmode=editor so the server can tell editor traffic
        // apart.
        if (isPreviewMode()) {// 编辑器请求头
            responseListener.addHeader("dmode", "editor");
        }

        // 请求头
        getApiType();
        // Base headers come from the HTTP agent; stored custom header values with a non-empty key
        // and value are merged into that same map before it is added.
        Map<String, String> requestHeader = ApplicationSwapper.getInstance().getHttpAgent().getHttpRequestHeader();

        // 自定义请求头
        JSONObject oldCustomHeader = JSONUtils.parseJSONObjectFromString((String) Config.getValue(SysConfigKey.CUSTOM_HEADER_DATA));
        if (oldCustomHeader != null && oldCustomHeader.length() > 0) {
            Iterator iterator = oldCustomHeader.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = JSONUtils.getString(key, oldCustomHeader);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    requestHeader.put(key, value);
                }
            }
        }

        responseListener.addHeader(requestHeader);

        // 管理后台，增加授权信息
        String mauth = getManualLoginToken();
        String mauthcode = getManualLoginAuthCode();
        if (!TextUtils.isEmpty(mauth) && !TextUtils.isEmpty(mauthcode)) {
            responseListener.getHeaders().put("mauth", mauth);
            responseListener.getHeaders().put("mauthcode", mauthcode);
        }

        //增加pauth伪cookie
        String pauth = getManualLoginPauth();
        if (!TextUtils.isEmpty(pauth)) {
            responseListener.getHeaders().put("pauth", pauth);
        }

        //mareacode
        String userAreaCode = (String) Config.getValue(SysConfigKey.USER_LAUNCHER_AREA);
        if (! TextUtils.isEmpty(userAreaCode)) {
            responseListener.getHeaders().put("mareacode", userAreaCode);
        }

        //自定义头部
        String customRequestHeaders = (String)Config.getValue(SysConfigKey.USER_CUSTOM_REQUEST_HEADERS);
        if (! TextUtils.isEmpty(customRequestHeaders)) {
            JSONObject jsonObject = JSONUtils.parseJSONObjectFromString(customRequestHeaders);
            if (jsonObject.length() != 0) {
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    try {
                        // A value that getString cannot read is logged and skipped, and the loop
                        // goes on with the next key.
                        String value = jsonObject.getString(key);
                        responseListener.getHeaders().put(key, value);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The cache key is generated after all headers are set and is kept for updateCacheData.
        responseListener.generateHttpCacheUniqueKey();
        mHttpCacheKey = responseListener.getHttpCacheKey();
    }

    public int getApiResponseCode() {
        return apiResponseCode;
    }

    @Override
    protected void notifyBeginReloading() {
        // A reload starts over: paging is reset to have more pages, and the cache flags from the
        // last response are cleared.
        super.notifyBeginReloading();
        haveMore = true;
        mIsLoadedCache = false;
        mIsDataEqualCache = false;
    }

    /** 构建请求参数 */
    protected abstract void buildRequestParams(String url, Map<Object, Object> requestParams);
    // Entries added here always go in the request body, even for types 1 and 2, whose other
    // parameters move into the URL.
    protected void buildPostRequestParams(String url, Map<Object, Object> requestParams){

    }

    /**
     * 获取当前接口类型
     */
    protected abstract int getApiType();

    /**
     * 需要手动方式登录时的登录凭证
     */
    protected String getManualLoginToken() {
        return "";
    }

    /**
     * 伪cookie
     */
    protected String getManualLoginPauth() {
        return "";
    }

    /**
     * 需要手动方式登录时的登录授权字符串
     */
    protected String getManualLoginAuthCode() {
        return "";
    }

    // Default accepts every response.
    protected boolean onPreResponse(int status, Map<String, String> headsers, long dataSize) {
        return true;
    }

    /**
     * 请求成功返回时回调这个方法，而在这个方法之后是子类逻辑是否继续处理数据
     */
    protected void onResponseSuccess() {

    }

    /**
     * 获取最大的重试次数。
     * @return  已切换到备用站点时返回备用站点的重试次数，否则返回主站点的重试次数
     */
    protected int maxRetry() {
        // Uses the backup host's retry count when the server host for the effective API type has
        // been switched, otherwise the main host's count.
        boolean isChanged = ApplicationSwapper.getInstance().getServerHostManager().isApiChanged(getApiTypeForcibly());
        return isChanged
                ? (Integer) Config.getValue(SysConfigKey.HTTP_RETRY_COUNT_BACKUP)
                : (Integer) Config.getValue(SysConfigKey.HTTP_RETRY_COUNT_HOST);
    }

    /**
     * 接口请求成功时，是否需要先解析响应数据，然后强制更新UI
     */
    protected boolean isForceUpdateUI() {
        return false;
    }

    /**
     * 请求成功时，是否不检查 code 而直接把整个 json 数据交给 parseResponseData 解析
     */
    protected boolean isAnyJsonResolvable() {
        return false;
    }

    /**
     * 接口返回未登录错误时，是否写入本地调试日志
     */
    public boolean isLoginInvalidAlert() {
        return true;
    }

    /**
     * 是否启用异步方式来解析服务器返回的数据
     *
     * @return 如果返回true，则实现 asyncParseResponseData 与 syncResponseData
     */
    protected boolean isEnableAsyncParseData() {
        return false;
    }

    protected List asyncParseResponseData(JSONObject jsonResultData) {
        return null;
    }

    protected void syncResponseData(List list) {

    }

    /**
     * 请求网络数据成功时的数据解析回调方法
     */
    protected abstract void parseResponseData(JSONObject jsonResultData);

    /**
     * 直接使用本地的json数据，没有请求网络
     */
    protected void parseLocalResponseData() throws JSONException {
    }


    protected void onBuildRequestParamsComplete(Map<String, Object> params) {
    }

    protected void onBuildHeaderComplete(Map<String, String> headers) {
    }


    // Synchronized on the provider instance; it only looks up the host for the given type.
    protected synchronized String getAPIServerHost(int apiType) {
        return ApplicationSwapper.getInstance().getServerHostManager().getApiServerHost(apiType);
    }

    /**
     * 使用本地加载方式
     */
    public void useLocalDataSource() {
        dataSourceMethod = 0;
    }

    public void useHttpDataSource() {
        dataSourceMethod = 1;
    }

    // The parse runs on an AsyncTask background thread, then dataLoaded is set and onSuccess runs
    // on the main thread. dataLoading is not touched here.
    public void loadLocalData(final ILoadPageEventListener listener) {
        if (listener != null) {
            listener.onBefore();
        }

        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... arg) {
                try {
                    parseLocalResponseData();
                } catch (JSONException e) {
                    ExceptionUtils.throwActualException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object[] result) {
                dataLoaded = true;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }.execute();
    }

    protected boolean isRequestHaveLoading() {
        return false;
    }

    /**
     * 接口服务器地址变更时，更新当前请求地址
     *
     * @param newApiUrl 新的Api
     */
    @Override
    public void notifyAPIHostChanged(String newApiUrl) {
        // Called through the listener when the server host changes, so later steps of this
        // provider use the new URL.
        mApiUrl = newApiUrl;
    }

    /**
     * 获取接口缓存时间（单位：秒）
     */
    protected long cacheTimeInSeconds() {
        return 0;
    }

    /**
     * 根据传入的数据更新 http 缓存
     *
     * @param cacheData HashMap<String, Object> ，其中：
     *                  key 要写入缓存 json 中的 key。
     *                  value 要写入的数据
     */
    @SuppressWarnings("unused")
    public void updateCacheData(final HashMap<String, Object> cacheData) {
        // The merge runs in the background: it reads the cached JSON, overwrites the given
        // top-level keys and saves it again. It stops if no cache key or no cached text exists.
        if (TextUtils.isEmpty(mHttpCacheKey)) {
            return;
        }

        TaskUtil.async(new Runnable() {
            @Override
            public void run() {
                String cache = HttpCacheManager.getInstance().getCache(mHttpCacheKey);
                if (TextUtils.isEmpty(cache)) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(cache);
                    for (String key : cacheData.keySet()) {
                        object.put(key, cacheData.get(key));
                    }
                    HttpCacheManager.getInstance().syncSaveCacheBy(mHttpCacheKey, object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置数据来源
     */
    @SuppressWarnings("unused")
    public void resetDataFrom() {
        mDataFrom = HttpResponseDataKind.NoData;
    }

    // Callbacks add up and are passed to every later request's listener; adding the same callback
    // twice registers it twice.
    public void addHttpExceptionCallback(HttpExceptionCallback callback) {
        if (mExceptionHandlers == null) {
            mExceptionHandlers = new ArrayList<>();
        }
        mExceptionHandlers.add(callback);
    }

    /**
     * 是否支持请求失败时候，把失败的api接口地址存缓存
     * @return true 支持；
     *         false 不支持
     */
    protected boolean isCacheFailureRequest(){
        // Default false, so failed requests are not stored and no 400 log is written.
        return false;
    }
}
