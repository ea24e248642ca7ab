/*
 * Downloads a URL to a local file path on a shared OkHttp client, reporting start, progress,
 * success and failure to an optional presenter and callback. Each download is enqueued
 * asynchronously, and its Call is stored by URL so cancelDownLoad can find it; the entry is
 * dropped when the call ends. Success and failure are always posted to the main thread through a
 * Handler. Progress also goes there in downloadFile, but runs on the OkHttp worker in
 * downloadFileOnOtherThread, which is the only difference between the two download methods.
 */
package com.syroria.app.manager;

import android.os.Handler;
import android.os.Looper;

import com.syroria.app.R;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载
 */
public class FileDownloadManager {

    private static final String TAG = "DownLoadManager";
    private static final int DEFAULT_TIME_OUT = 7;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile FileDownloadManager instance;
    private static final int DEFAULT_READ_TIME_OUT = 7;
    /**
     * The constructor replaces this with a copy that has 7-second connect and read timeouts; the
     * initial client only serves as the builder template.
     */
    private OkHttpClient downloadClient = new OkHttpClient();
    /**
     * Maps each URL to its newest pending Call. Every access is synchronized on the map itself
     * because OkHttp callbacks run on worker threads.
     */
    private HashMap<String, Call> callMap;

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread in posting
     * order.
     */
    private Handler mDelivery;

    public static FileDownloadManager getInstance() {
        // The outer null check skips locking once the instance exists; the inner one stops two
        // threads that both passed it from each building an instance.
        if (instance == null) {
            synchronized (FileDownloadManager.class) {
                if (instance == null) {
                    instance = new FileDownloadManager();
                }
            }
        }
        return instance;
    }

    private FileDownloadManager() {
        OkHttpClient.Builder builder = downloadClient.newBuilder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        downloadClient = builder.build();

        mDelivery = new Handler(Looper.getMainLooper());
        callMap = new HashMap<String, Call>();
    }

    /**
     * 开始下载 回调在主线程
     */
    public void downloadFile(final String url, final String path, final IBasePresenter presenter, final FileDownLoadCallBack callBack) {

        final Request request = new Request.Builder().url(url).build();
        // The loading indicator starts only when checkListView allows it, that is, when there is
        // no list view or the list is neither pull-refreshing nor pull-loading.
        if (presenter != null && checkListView(presenter)) {
            presenter.onLoadStart(presenter.getLoadingNoClick());
        }

        Call call = downloadClient.newCall(request);
        synchronized (callMap) {
            // A second download of the same URL overwrites this entry, so cancelDownLoad then
            // reaches only the newer call.
            callMap.put(url, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The request built above is reported because a failure here can occur before any
                // response exists.
                sendFailedStringCallback(request, e, callBack, presenter, url);
                removeCall(url, call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;

                FileOutputStream fos = null;
                try {
                    double point = .0;
                    // A non-2xx status is turned into an IOException so it follows the same catch
                    // path as read errors; closing the body first releases the connection.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // contentLength() is -1 when the server sends no length, so progress then
                    // reports a total of -1.0 while current keeps growing.
                    double total = response.body().contentLength();

                    is = response.body().byteStream();
                    File file = new File(path);
                    fos = new FileOutputStream(file);
                    // read may return fewer than 2048 bytes. point adds up the actual counts, so a
                    // 5000-byte body ends with current 5000.0 against a total of 5000.0.
                    while ((len = is.read(buf)) != -1) {
                        point += len;
                        fos.write(buf, 0, len);
                        // Each chunk posts a separate Runnable. The Handler runs them in order, so
                        // all progress updates reach the callback before the success post below.
                        sendProgressCallBack(total, point, callBack, url);
                    }
                    fos.flush();
                    //如果下载文件成功，第一个参数为文件的绝对路径
                    sendSuccessResultCallback(file.getAbsolutePath(), callBack, presenter, url);
                    removeCall(url, call);
                } catch (IOException e) {
                    // Failures here, including the non-2xx case, report response.request(), which
                    // is the request that produced this response.
                    sendFailedStringCallback(response.request(), e, callBack, presenter, url);
                    removeCall(url, call);
                } finally {
                    // The two streams are closed in separate try blocks, so a failure closing the
                    // input does not skip closing the file.
                    try {
                        if (is != null) is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 开始下载 进度回调在下载线程,成功和失败回调在主线程
     */
    public void downloadFileOnOtherThread(final String url, final String path, final IBasePresenter presenter, final FileDownLoadCallBack callBack) {

        final Request request = new Request.Builder().url(url).build();
        if (presenter != null && checkListView(presenter)) {
            presenter.onLoadStart(presenter.getLoadingNoClick());
        }

        Call call = downloadClient.newCall(request);
        synchronized (callMap) {
            callMap.put(url, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedStringCallback(request, e, callBack, presenter, url);
                removeCall(url, call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;

                FileOutputStream fos = null;
                try {
                    double point = .0;
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    double total = response.body().contentLength();

                    is = response.body().byteStream();
                    File file = new File(path);
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        point += len;
                        fos.write(buf, 0, len);
                        // Progress is delivered directly on the OkHttp worker thread, so the
                        // callback must not touch views here. Success and failure still go through
                        // the main-thread Handler.
                        sendProgressCallBackOnOtherThread(total, point, callBack);
                    }
                    fos.flush();
                    //如果下载文件成功，第一个参数为文件的绝对路径
                    sendSuccessResultCallback(file.getAbsolutePath(), callBack, presenter, url);
                    removeCall(url, call);
                } catch (IOException e) {
                    sendFailedStringCallback(response.request(), e, callBack, presenter, url);
                    removeCall(url, call);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns true when there is no list view. Otherwise it returns false while the list is
     * pull-refreshing or pull-loading, and true when it is idle.
     */
    private boolean checkListView(IBasePresenter presenter) {
        if (presenter.getListView() == null) {
            return true;
        } else if (presenter.getListView().getPullRefreshing()) {
            return false;
        } else {
            return !presenter.getListView().getIsPullLoading();
        }
    }

    private void removeCall(String url, Call call) {
        synchronized (callMap) {
            // The identity comparison keeps a finished older call from removing a newer call
            // registered under the same URL.
            if (callMap.get(url) == call) {
                callMap.remove(url);
            }
        }
    }

    /**
     * 成功回调
     */
    private void sendSuccessResultCallback(final String absolutePath, final FileDownLoadCallBack callBack, final IBasePresenter presenter, final String url) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // The presenter's loading indicator is hidden before the callback receives the
                // absolute path.
                if (presenter != null) {
                    presenter.hideLoading();
                }
                if (callBack != null) {
                    callBack.onResponse(absolutePath);
                }
            }
        });

    }

    /**
     * 下载进度回调
     */
    private void sendProgressCallBack(final double total, final double current, final FileDownLoadCallBack callBack, final String url) {

        mDelivery.post(new Runnable() {

            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onProgress(total, current);
                }
            }
        });
    }

    private void sendProgressCallBackOnOtherThread(final double total, final double current, final FileDownLoadCallBack callBack) {
        if (callBack != null) {
            callBack.onProgress(total, current);
        }
    }

    /**
     * 失败回调
     */
    private void sendFailedStringCallback(final Request request, final IOException e, final FileDownLoadCallBack callBack, final IBasePresenter presenter, final String url) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                // The callback runs first, then the presenter hides loading and may show an error.
                if (callBack != null) {
                    callBack.onError(request, e);
                }

                if (presenter != null) {
                    presenter.hideLoading();
                    showError(request, presenter, callBack);
                }
            }
        });
    }

    private void showError(final Request request, IBasePresenter presenter, final FileDownLoadCallBack callback) {
        // Only SHOW_TOAST produces a message, the net_work_bad string; any other view
        // configuration shows nothing.
        switch (presenter.getViewConfigModel()) {
            case SHOW_TOAST:
                presenter.showError(R.string.net_work_bad);
                break;
        }
    }

    public void cancelDownLoad(String url) {
        Call c;
        // Only the lookup holds the lock, and cancel() runs outside it. A cancelled OkHttp call
        // ends through onFailure or through an IOException while reading, so the failure callback
        // still fires and the entry is removed.
        synchronized (callMap) {
            c = callMap.get(url);
        }
        // An unknown or already finished URL gives null, which makes the call a no-op.
        if (c != null) {
            c.cancel();
        }
    }


}
