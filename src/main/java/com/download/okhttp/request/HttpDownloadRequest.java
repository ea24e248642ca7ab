/*
 * Resolves a download model's URL with a HEAD request, checks and parses the headers, then splits
 * the file into ranged sub-tasks that run on their own thread pool while the calling thread waits
 * for them. The constructor builds one OkHttpClient around a per-model HttpDns, and that client's
 * dispatcher is later used both to tune per-host limits and to cancel calls. onPreProcessResponse
 * fills mHeadResponse, which onProcessResponse and onPostProcessResponse read afterwards, so they
 * rely on the HEAD stage having passed. Sub-task threads report bytes through the synchronized
 * sendProgress and finish through countDown, while mCurrentSize is recomputed from segment
 * positions before the result is judged. On failure the model is requeued, has its DNS or host
 * switched, is marked with error status 7, or waits for the network to return.
 */
package com.download.okhttp.request;

import android.util.Log;

import com.download.DownloadChangedKind;
import com.download.DownloadConfigKey;
import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.download.exception.HeadInvalidException;
import com.download.install.InstallFactory;
import com.download.log.NetLogHandler;
import com.download.okhttp.DownloadNetWorkHandler;
import com.download.okhttp.FileValidHandler;
import com.download.okhttp.HeadResponse;
import com.download.okhttp.HttpHeadPaser;
import com.download.okhttp.NetWorkKind;
import com.download.okhttp.NetworkCheckHandler;
import com.download.okhttp.OkHttpDownloadRequestHelper;
import com.download.okhttp.TaskInfoHelper;
import com.download.okhttp.ThreadCountDispatcher;
import com.download.okhttp.dns.DnsKidnapTuner;
import com.download.okhttp.dns.DnsType;
import com.download.okhttp.dns.HttpDns;
import com.download.okhttp.handler.ExceptionHelper;
import com.download.okhttp.handler.InvalidProxyHandler;
import com.download.okhttp.interceptor.ErrorCodeInterceptor;
import com.download.okhttp.interceptor.HeaderInterceptor;
import com.download.okhttp.interceptor.LoggingInterceptor;
import com.download.okhttp.interceptor.MockInterceptor;
import com.download.okhttp.kidnaps.KidnapException;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.download.okhttp.retry.HttpHeadRetryHandler;
import com.download.okhttp.retry.IHttpRequestRetry;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.threadpool.BaseThreadPool;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.JSONUtils;
import com.framework.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * Head请求, 解析后构建多线程下载任务
 */
public class HttpDownloadRequest extends AbstractRequest {
    /**
     * Created lazily by getHttpRequestRetry and then reused for the rest of this request.
     */
    protected IHttpRequestRetry retryHandler;
    /**
     * Built once in the constructor; abortTask scans its dispatcher, and buildDownloadPool raises
     * its per-host limit.
     */
    protected OkHttpClient mOkHttpClient;

    /** Head 返回 */
    protected HeadResponse mHeadResponse;

    /** 子线程对象 */
    protected List<DownloadRequest> mDownloadTasks = new ArrayList<DownloadRequest>();

    /** 下载线程池 */
    protected ExecutorService mDownloadService;

    /** 当前进度 */
    protected long mCurrentSize;
    /** 下载线程累计统计进度 */
    protected ProgressCalculator mProgressCalculator;

    /** 下载任务开始时, 当前model已存在文件大小 */
    protected long mCurrentByteWhenStart;
    /** 下载子任务数组对象 */
    protected JSONArray mJsonTasks;
    /** 下载开始时间, 统计下载时间使用 */
    private long downloadStartTime = 0;

    /**
     * Shared with the client as its resolver; onRetry clears its cache and onFailure passes it to
     * DnsKidnapTuner.deploy.
     */
    protected HttpDns mHttpDns;

    /**
     * The DNS object must exist before the client is built because the client resolves through it.
     * The thread-local log handler is set only when the constructing thread has none, so an
     * existing handler is kept.
     */
    public HttpDownloadRequest(DownloadModel model) {
        super(model);

        mHttpDns = new HttpDns(model, getLog());
        mOkHttpClient = createOkHttpClient(model, mHttpDns);
        model.setRequest(this);

        if(null == NetLogHandler.LOG_HANDLER_THREAD_LOCAL.get()){
            NetLogHandler.LOG_HANDLER_THREAD_LOCAL.set(getLog());
        }
    }

    /**
     * 子类可重写此方法进行修改httpClient
     *
     * @param model model
     * @param dns dns
     * @return OkHttpClient
     */
    protected OkHttpClient createOkHttpClient(DownloadModel model, HttpDns dns) {
        // Connect timeout is 4 s and read timeout is 20 s. OkHttp's own connection-failure retry
        // is turned off, so a failed connect surfaces as an error here instead of being retried
        // silently.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(dns)
                .connectTimeout(4000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);

        // Added only when the release mode is 2. Because application interceptors run in the order
        // they are added, it sits ahead of the header and logging interceptors.
        if(ApplicationSwapper.getInstance().getStartupConfig().getReleaseMode() == 2){
            builder.addInterceptor(new MockInterceptor());
        }

        // ErrorCodeInterceptor is a network interceptor, so it sees each network exchange,
        // including redirects, rather than only the final response.
        builder.addInterceptor(new HeaderInterceptor()).addInterceptor(new LoggingInterceptor()).addNetworkInterceptor(new ErrorCodeInterceptor());

        // Proxy handling is applied to the builder before build() so that its changes are part of
        // the client.
        InvalidProxyHandler.removeProxy(builder, model);
        return builder.build();
    }

    /**
     * 获取httpClient
     */
    @Override
    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }


    @Override
    public Request getHttpRequest() {
        // The model is the untyped tag that abortTask compares with request.tag(). The typed tags
        // let interceptors look up this request and its log handler.
        String url = mDownloadModel.getDownloadUrl();
        return new Request.Builder().head()
                .url(url)
                .tag(mDownloadModel)
                .tag(NetLogHandler.class, getLog())
                .tag(HttpDownloadRequest.class, this)
                .build();
    }

    /**
     * 取消全部下载任务
     */
    @Override
    public void cancel() {
        mNetLogHandler.writeWithName("cancelTask.", "cancel all download task ");
        // The stack trace records which caller triggered the cancel.
        mNetLogHandler.writeWithName("cancelTask.", "call stack {}", Log.getStackTraceString(new Throwable()));

        // The base cancel runs first, then calls and sub-tasks are aborted, and the progress
        // calculator is stopped last.
        super.cancel();
        abortTask();

        if (mProgressCalculator != null) {
            mProgressCalculator.cancel();
        }
    }

    /**
     * 取消下载任务
     *
     * 中断请求, 仅下载
     */
    public void abortTask() {
        // 先取消okhttp中的请求
        Dispatcher dispatcher = mOkHttpClient.dispatcher();
        // Only calls on this client whose plain tag equals this model are cancelled. The
        // isCanceled check avoids repeat cancels and duplicate log lines.
        for (Call queuedCall : dispatcher.queuedCalls()) {
            Request request = queuedCall.request();
            if (mDownloadModel.equals(request.tag()) && !queuedCall.isCanceled()) {
                queuedCall.cancel();
                mNetLogHandler.writeWithName("cancelTask.", "cancel download task from queuedCalls");
            }
        }

        for (Call runningCall : dispatcher.runningCalls()) {
            Request request = runningCall.request();
            if (mDownloadModel.equals(request.tag()) && !runningCall.isCanceled()) {
                runningCall.cancel();
                mNetLogHandler.writeWithName("cancelTask.", "cancel download task from runningCalls");
            }
        }

        // 再关闭下载任务项
        for (DownloadRequest downloadRequest : mDownloadTasks) {
            downloadRequest.cancel();
        }
    }

    /**
     * 解析Head响应
     */
    @Override
    protected void onPreProcessResponse(final Response response) throws IOException {
        // The expected MD5 is handed to HeadResponse. A non-success code becomes an IOException,
        // so parsing never runs on an error response.
        mHeadResponse = new HeadResponse(response, mDownloadModel.getDownloadMd5());
        int code = mHeadResponse.code();
        NetLogHandler.writeLog("Head code={}, isKidnaps={}", code, mHeadResponse.isKidnaps());
        if (!mHeadResponse.isSuccessful()) {
            throw new IOException("Unknown handle code:" + code);
        }

        if (mHeadResponse.isKidnaps()) {
            // 检查是否是劫持
            OkHttpKidnapHttpsHandler.checkKidnap(this, mHeadResponse, mDownloadModel);
        }

        // HeadInvalidException is thrown after the kidnap check, so a response flagged as
        // kidnapped is examined first.
        if (!mHeadResponse.isHeadValid()) {
            // header不合法, 异常中切换到httpdns
            NetLogHandler.writeLog("Header 不合法, 切换到httpdns");
            throw new HeadInvalidException();
        }

        // Header values are parsed only after every check above has passed.
        parseHeaderInfo();
    }

    /**
     * Mime type, ETag/file name, total size and Via are parsed in that order. The info is then
     * persisted before existing files are checked against the HEAD total.
     */
    protected void parseHeaderInfo() throws IOException {
        HttpHeadPaser.parseMimeType(mHeadResponse, mDownloadModel);
        HttpHeadPaser.parseETagWithFileName(this, mHeadResponse, mDownloadModel);
        HttpHeadPaser.parseTotalHeader(this, mHeadResponse, mDownloadModel);
        HttpHeadPaser.parseViaHeader(mHeadResponse, mDownloadModel);

        DownloadInfoHelper.updateInfo(mDownloadModel);

        // 按head返回的文件大小检查已存在的下载文件
        FileValidHandler.checkStartDownloadFile(mHeadResponse.getTotal(), mDownloadModel);
    }

    /**
     * 构建下载任务并等待下载结束
     */
    @Override
    protected void onProcessResponse(Response response) throws IOException {
        // 状态改为下载中
        changeDownloadStatus(0, true);
        // This snapshot lets onFailure tell whether this run made progress. For example, starting
        // at 1000 bytes and ending at 5000 counts as progress, so the model is requeued.
        mCurrentByteWhenStart = mDownloadModel.getCurrentBytes();
        // 开始下载计时
        startDownloadTimeCount();
        // Any calculator left from an earlier run on this object is cancelled before it is
        // replaced.
        if (mProgressCalculator != null) {
            // 取消速度计算看门狗
            mProgressCalculator.cancel();
        }

        mProgressCalculator = new ProgressCalculator(this, 0);
        // Tasks are built and submitted first, so the running size equals the number actually
        // submitted. That number is 0 when every segment is already complete.
        int downloadCount = buildDownloadTasks();
        mProgressCalculator.setRunningSize(downloadCount);
        NetLogHandler.writeLog("{} 进入下载速度运算，等待状态, 等待子线程下载任务结束 ", mProgressCalculator);
        // Logged as the wait for sub-tasks. Each countDown call lowers the running size set just
        // above.
        mProgressCalculator.record();
        NetLogHandler.writeLog("{} 等待结束 ", mProgressCalculator);
        // 统计下载结束时间
        endDownloadTimeCount();
    }

    /**
     * 构建下载任务的线程池
     *
     * @param threadCount 下载线程数量
     * @return ExecutorService
     */
    @SuppressWarnings("ConstantConditions")
    protected ExecutorService buildDownloadPool(int threadCount) {
        // The per-host request limit is doubled relative to the thread count. For example, 3
        // threads allow 6 concurrent requests per host.
        int addCount = 2;
        mOkHttpClient.dispatcher().setMaxRequestsPerHost(threadCount * addCount);
        // 线程数比下载线程多一条
        int realThreadCount = threadCount + 1;

        // The core and maximum pool size are both threadCount + 1, for example 4 threads for 3
        // download segments.
        return new BaseThreadPool(realThreadCount, realThreadCount, 5 * 1000, 1000) {
        };
    }

    /**
     * 构建下载子任务, 创建请求
     *
     * @return int
     */
    @SuppressWarnings("ConstantConditions")
    protected int buildDownloadTasks() throws IOException {
        // 未指定线程数时按照文件大小计算线程数
        Integer count = (Integer) mDownloadModel.getExtra("download.concurrent.download.thread");
        // A positive explicit extra wins. A null or non-positive value falls back to planning by
        // the HEAD total. A stored value that is not an Integer fails at the cast.
        int threadCount = count != null && count > 0 ? count : ThreadCountDispatcher.planThreadForRequest(mHeadResponse.getTotal());
        mDownloadService = buildDownloadPool(threadCount);

        // 多线程下载
        // 生成子下载任务, 并提交
        mCurrentSize = mDownloadModel.getCurrentBytes();

        // 读取已保存的子任务信息, 没有则新建
        mJsonTasks = (JSONArray) mDownloadModel.getExtra("download.tasks.key");
        // A saved task array is reused on resume, so the earlier segment layout is kept. In that
        // case threadCount only sizes the pool and the per-host limit.
        if (mJsonTasks == null || mJsonTasks.length() == 0) {
            mJsonTasks = TaskInfoHelper.createJsonTaskInfo(
                    mDownloadModel.getDownloadUrl(),
                    threadCount,
                    mHeadResponse.getTotal(),
                    mDownloadModel.getFileName(),
                    0,
                    mDownloadModel.getDownloadMd5());
            // 保存json数组对象
            mDownloadModel.putExtra("download.tasks.key", mJsonTasks, false);
        }

        mDownloadTasks = TaskInfoHelper.createDownloadTask(this, mJsonTasks);
        // mCurrentSize, just copied from the model, is replaced by the sum of the segments'
        // downloaded bytes.
        reviseCurrentByte();

        // 只提交未下载完成的子任务
        int downloadCount = 0;
        for (HttpDownloadRunnable task : getDownloadTasks()) {
            // A segment is complete when position minus start equals its total. For example, start
            // 0, total 1000 and position 1000 is skipped and not counted.
            if (task.getPosition() - task.getStartOffset() == task.getTotal()) {
                // 当前任务已经执行完毕，无需再下载
                continue;
            }
            mDownloadService.submit(task);
            mNetLogHandler.writeWithName("submitTask.", "提交下载任务 {} ", task);
            downloadCount += 1;
        }

        return downloadCount;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onPostProcessResponse(Response response) {
        // Recomputed from the segments so the comparison below uses actual positions.
        reviseCurrentByte();
        NetLogHandler.writeLog("下载任务结束, 已下载:{}, 总大小：{}", mCurrentSize, mHeadResponse.getTotal());
        // Any one of these counts as failure: cancelled, a byte count that differs from the HEAD
        // total, or missing files.
        if (isCancelled() ||
                (mCurrentSize != mHeadResponse.getTotal()) ||
                !mDownloadModel.allFileExists()) {
            Response downloadFailureResponse = null;
            Throwable throwable = null;
            // 取第一个执行过的子任务的响应和异常
            for (HttpDownloadRunnable task : getDownloadTasks()) {
                // Only a task that ran at least once supplies the response and throwable. If none
                // ran, both stay null.
                if (task.getExecutionCount() > 0) {
                    downloadFailureResponse = task.getResponse();
                    throwable = task.getThrowable();
                    break;
                }
            }
            onFailure(mCall, downloadFailureResponse, throwable);
        } else if (checkFileValid()) {
            onSuccess(response);
        }

        // Download info is persisted on every path.
        DownloadInfoHelper.updateInfo(mDownloadModel);
    }

    /**
     * 校验文件是否合法
     *
     * @return boolean 校验结果
     */
    protected boolean checkFileValid() {
        return FileValidHandler.doFileValid(this);
    }

    /**
     * 将当前已下载大小修正为各子任务已下载大小之和
     */
    protected void reviseCurrentByte() {
        // Example: segments 0–499 at position 300 and 500–999 at position 800 give 300 + 300 =
        // 600.
        long currentSize = 0;

        for (HttpDownloadRunnable task : getDownloadTasks()) {
            currentSize += task.getPosition() - task.getStartOffset();
        }

        if (currentSize != mCurrentSize) {
            NetLogHandler.writeLog("子任务总大小和为:{} 和mCurrentSize:{}不同, 修正为子任务大小", currentSize, mCurrentSize);
            mCurrentSize = currentSize;
        }
    }

    /**
     * 下载成功
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSuccess(Object object) {
        // Installation depends on status and source. The change notification and the success log
        // run either way.
        if(mDownloadModel.getStatus() == 4 && mDownloadModel.getSource() != 4){
            NetLogHandler.writeLog("下载成功发起安装 " + mDownloadModel.getFileName());
            InstallFactory.install(mDownloadModel);
        }

        mDownloadModel.notifyDownloadChanged(DownloadChangedKind.Status);
        getLog().onSuccess(mDownloadModel);
    }

    /**
     * 失败处理
     */
    @Override
    protected void onFailure(Call call, Response response, Throwable throwable) {
        // The throwable is stored on the model before any branch, including when it is null.
        mDownloadModel.setThrowable(throwable);

        if (NetWorkKind.HasNet == NetworkCheckHandler.checkNetwork(mDownloadModel)) {
            OkHttpDownloadRequestHelper requestHelper = OkHttpDownloadRequestHelper.getInstance();
            // Progress made in this run that is not a kidnap leads to a requeue. A KidnapException
            // always takes the DNS-switch path, even after progress.
            if (mCurrentSize > mCurrentByteWhenStart && !(throwable instanceof KidnapException)) {
                // 本次有下载数据且非劫持, 重新放入队列执行
                NetLogHandler.writeLog("当前网络正常并且此次成功下载{}数据, 将下载任务添加到待下载队列", StringUtils.formatByteSize((mCurrentSize - mCurrentByteWhenStart)));
                requestHelper.request(mDownloadModel);
            } else {
                // A true result means ExceptionHelper has already dealt with the error, so no DNS
                // switch or status change follows.
                if(ExceptionHelper.handlerError(this, throwable)){
                    // 错误已处理, 退出本次下载任务
                    return;
                }

                // The HEAD response is null when failure happened before the HEAD was parsed.
                getLog().onDnsKidnap(mDownloadModel, mHeadResponse != null ? mHeadResponse.getResponse() : null, response, 0, throwable);
                NetLogHandler.writeLog("下载失败并且文件大小没有变化, 尝试切换dns");
                // A true result from deploy means a new host or DNS setting was applied. Models
                // whose source is -1 have their download info cleared before they are requeued.
                if (DnsKidnapTuner.deploy(mHttpDns, mDownloadModel)) {
                    if(mDownloadModel.getSource() == -1){
                        // 清除下载信息
                        DownloadUtils.clearDownloadInfo(mDownloadModel);
                    }

                    // Both extras default to 0 and are read only for the log line.
                    int host = mDownloadModel.getExtra("download.dns.kidnap.host.key", 0);
                    int dns = mDownloadModel.getExtra("download.open.http.dns", 0);
                    NetLogHandler.writeLog("切换 域名:{} dns:{}  成功, 重新添加到队列", DnsKidnapTuner.HostKind.valueOf(host), DnsType.valueOf(dns));

                    // 添加到后台下载任务列表
                    requestHelper.request(mDownloadModel);
                } else {
                    // 切换dns后仍然失败, 设置状态为网络错误
                    NetLogHandler.writeLog("经过dns和https切换后仍然下载失败, 变更为网络错误");
                    // Status 7 is also one of the failure codes that reportDownloadResult uploads.
                    mDownloadModel.setStatus(7, true);
                }
            }
        } else {
            NetLogHandler.writeLog("下载失败，当前没有网络，进入循环等待网络重新连接");
            // 无网络时使用循环等待
            changeDownloadStatus(1, false);
            // 写入日志
            mNetLogHandler.flushLog2File(mDownloadModel, this);
            // Status is set to 1 without update and the log is flushed before waiting for the
            // network.
            DownloadNetWorkHandler.waitNetwork(this);
        }
    }

    @Override
    protected boolean onRetry(boolean switchDns, int retryCount, Exception exception) {
        // Clearing the cache makes the next lookup resolve again instead of reusing cached
        // addresses.
        if(switchDns){
            mHttpDns.clearCache();
        }

        getLog().onRetry(mDownloadModel, retryCount);
        return super.onRetry(switchDns, retryCount, exception);
    }

    /**
     * 获取当前重试策略
     *
     * @return 重试策略
     */
    @Override
    public IHttpRequestRetry getHttpRequestRetry() {
        // The check is not synchronized, so concurrent first calls could each create a handler.
        if (retryHandler == null) {
            retryHandler = new HttpHeadRetryHandler(1, 1500);
        }

        return retryHandler;
    }

    /**
     * 当前进度传递, 由子线程调用, 存在多线程运行
     * synchronized同步锁
     */
    @Override
    public synchronized void sendProgress(long diffSize) {
        // Called concurrently by sub-threads; the monitor makes the increment of mCurrentSize
        // atomic across them. Progress is dropped after cancel and whenever status is not 0, the
        // downloading status set in onProcessResponse.
        if (isCancelled()) return;

        // 必须是在下载状态中接受下载进度变更通知
        if (mDownloadModel.getStatus() == 0) {
            mCurrentSize += diffSize;
            // 回调当前进度
            mProgressCalculator.sendProgress(diffSize);
        }
    }

    /**
     * 收尾工作
     */
    @Override
    public void onFinish() {
        if (mProgressCalculator != null) {
            mProgressCalculator.cancel();
        }
        // Status is read before shutdown and the 2-to-3 change, so reportDownloadResult receives
        // the original value, for example 2 rather than 3.
        int status = mDownloadModel.getStatus();
        NetLogHandler.writeLog("下载任务结束, 当前model状态为:{}", status);
        // The pool is shut down before status changes and reporting so that sub-threads are
        // stopped or asked to stop first.
        shutdownThreadService();

        if (status == 2) {
            // 暂停中改为暂停
            changeDownloadStatus(3, true);
            NetLogHandler.writeLog("下载任务结束, 当前为暂停中改为暂停, 状态：{}", mDownloadModel.getStatus());
        }

        DownloadInfoHelper.updateInfo(mDownloadModel);
        reportDownloadResult(status);
        // The request is detached from the model only after info has been saved and the result
        // reported.
        mDownloadModel.clearRequest(this);
        mNetLogHandler.flushLog2File(mDownloadModel, this);
        ((Boolean) Config.getValue(DownloadConfigKey.UPLOAD_LOG_WHEN_FINISH)).booleanValue();
        // 下载结束测试一下是否需要上传日志
        mNetLogHandler.testUploadLog(this);
        super.onFinish();
    }

    /**
     * Graceful shutdown first, up to 800 ms, then a forced shutdownNow. An interrupt while waiting
     * also forces shutdown.
     */
    protected void shutdownThreadService() {
        if (mDownloadService != null) {
            mDownloadService.shutdown();
            try {
                if (!mDownloadService.awaitTermination(800, TimeUnit.MILLISECONDS)) {
                    mDownloadService.shutdownNow();
                }
            } catch (InterruptedException e) {
                mDownloadService.shutdownNow();
            }
            NetLogHandler.writeLog("关闭线程池  {}", mDownloadService);
        }
    }

    private void reportDownloadResult(int status) {
        NetLogHandler.writeDownloadInfo(mDownloadModel, "end_time", System.currentTimeMillis());
        // Statuses 8 and 7 are reported as failure unless the request was cancelled. Statuses 4,
        // 15 and 17 are reported as success. Any other status reports nothing.
        if(!isCancelled() && (status == 8 || status == 7)){
            getLog().uploadDownloadResultLog(mDownloadModel, "failure");
            return;
        }

        if(status == 4 || status == 15 || status == 17){
            // 上传下载结果
            getLog().uploadDownloadResultLog(mDownloadModel, "success");
        }
    }

    /**
     * 子线程下载完毕通知
     * 需要执行,否则线程会一直处于等待状态
     */
    public void countDown(DownloadRequest task) {
        // A null task returns without counting down, so it does not release the waiting thread.
        if(task == null){
            return;
        }

        // Counting down happens before the network check, so it is never skipped.
        mProgressCalculator.countDown();

        if(!NetworkStatusManager.getCurrentNetwork().networkAvalible()){
            return;
        }

        int minProgress = 50;
        for (HttpDownloadRunnable task2 : getDownloadTasks()) {
            if(task2 == task || task2.isDownloadFinish()){
                continue;
            }

            int threadInfoProgress = task2.getSpeed();
            if (threadInfoProgress > 50) {
                continue;
            }

            // 找出进展最慢的请求
            if (threadInfoProgress < minProgress) {
                minProgress = threadInfoProgress;
            }
        }
    }

    /**
     * 当前状态变更
     */
    public void changeDownloadStatus(int status, boolean isUpdate) {
        mDownloadModel.setStatus(status, isUpdate);
    }

    /**
     * 这次下载开始时间
     * 开始下载任务前调用
     */
    protected void startDownloadTimeCount() {
        // The start time kept in the field is what endDownloadTimeCount uses to measure this run.
        downloadStartTime = System.currentTimeMillis();

        getLog();
        NetLogHandler.writeDownloadInfo(mDownloadModel, "start_time", System.currentTimeMillis());
        NetLogHandler.writeDownloadInfo(mDownloadModel, "networkType", NetworkStatusManager.getCurrentNetwork().getNetworkTypeName());
        NetLogHandler.writeDownloadInfo(mDownloadModel, "downImpl", mDownloadModel.getDownloadImplType());
        NetLogHandler.writeDownloadInfo(mDownloadModel, "threadCount", mDownloadTasks.size());
    }

    /**
     * 统计下载时间
     * 任务结束时调用
     */
    protected void endDownloadTimeCount() {
        // Duration is accumulated across runs. For example, a stored 60000 ms plus this run's
        // 30000 ms gives 90000. Resetting the start time to 0 prevents a second call from adding
        // time again.
        if(mDownloadModel == null){
            return;
        }
        // 下载时长, 统计时间累计
        if (downloadStartTime > 0) {
            long downloadTime = System.currentTimeMillis() - downloadStartTime;
            long lastTime = JSONUtils.getLong("all_time", mDownloadModel.getExtras());
            mDownloadModel.putExtra("all_time", Long.valueOf(lastTime + downloadTime), false);
        }
        downloadStartTime = 0;

        // high_speed keeps the largest value seen across runs.
        long extraMaxSpeed = JSONUtils.getLong("high_speed", mDownloadModel.getExtras());
        if (mDownloadModel.getHighSpeed() > extraMaxSpeed) {
            mDownloadModel.putExtra("high_speed", Long.valueOf(mDownloadModel.getHighSpeed()), false);
        }

        long extraMinSpeed = JSONUtils.getLong("low_speed", mDownloadModel.getExtras());
        // low_speed keeps the smallest positive value, with a stored 0 meaning none yet. For
        // example, stored 0 and current 200 store 200, and stored 200 and current 150 store 150.
        if (mDownloadModel.getLowSpeed() > 0 && (extraMinSpeed == 0 || mDownloadModel.getLowSpeed() < extraMinSpeed)) {
            mDownloadModel.putExtra("low_speed", Long.valueOf(mDownloadModel.getLowSpeed()), false);
        }
        DownloadInfoHelper.updateInfo(mDownloadModel);
    }

    /**
     * 获取 head返回
     */
    public HeadResponse getHeadResponse() {
        return mHeadResponse;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<HttpDownloadRunnable> getDownloadTasks() {
        // Unchecked raw-type cast: any element that is not an HttpDownloadRunnable fails with
        // ClassCastException when iterated.
        return (List<HttpDownloadRunnable>) (List) mDownloadTasks;
    }

    @Override
    public String getThreadName() {
        return "Head线程";
    }
}
