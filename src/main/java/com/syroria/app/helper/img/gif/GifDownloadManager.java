/*
 * Downloads a URL to a local file through one shared OkHttp client and reports progress, success
 * or failure to a callback on the main thread. Requests are keyed by URL. The first call for a URL
 * starts the transfer, and later calls while it is pending only replace the registered callback.
 * The network callback writes the body to the file and posts each event. The success and failure
 * runnables then remove the URL's callback entry, which lets a later downloadFile start a fresh
 * transfer. cancelDownLoad reaches the running Call through a second map that is guarded by its
 * own lock.
 */
package com.syroria.app.helper.img.gif;

import android.os.Handler;
import android.os.Looper;

import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;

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

public class GifDownloadManager {

    private static final String TAG = "GifDownloadManager";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile GifDownloadManager instance;

    private OkHttpClient downloadClient;
    private Handler mDelivery;
    /**
     * Maps a URL to its in-flight Call so cancelDownLoad can find it. Every access is inside
     * synchronized(callMap), because the network callbacks remove entries from OkHttp's threads.
     */
    private HashMap<String,Call> callMap;
    /**
     * Holds one callback per URL. A second downloadFile for the same URL overwrites the first, so
     * only the latest caller hears the result.
     */
    private HashMap<String,FileDownLoadCallBack> fileDownLoadCallBackHashMap;

    /**
     * Seven seconds for connecting and seven for each read. A stalled body read fails with an
     * IOException and goes down the failure path.
     */
    private static final int DEFAULT_TIME_OUT = 7;//超时时间7s
    private static final int DEFAULT_READ_TIME_OUT=7;

    public static GifDownloadManager getInstance(){

        if(instance == null){
            synchronized (GifDownloadManager.class){
                if(instance == null){
                    instance = new GifDownloadManager();
                }
            }
        }

        return instance;
    }

    private GifDownloadManager(){

        downloadClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper so every callback posted below runs on the UI thread.
        mDelivery = new Handler(Looper.getMainLooper());
        callMap = new HashMap<>();
        fileDownLoadCallBackHashMap = new HashMap<>();
    }

    private void removeCallBack(String url){

        LogUtil.i(TAG,"removeCallBack:"+url);
        fileDownLoadCallBackHashMap.remove(url);
    }

    /**
     * The presence of a callback entry decides whether a transfer is already running. The entry is
     * removed only when the success or failure runnable runs, so until then repeat calls just swap
     * the callback.
     */
    public void downloadFile(final String url, final String path, final FileDownLoadCallBack fileDownLoadCallBack){

        final Request request = new Request.Builder().url(url).build();

        FileDownLoadCallBack fileDownLoadCallBack1 = fileDownLoadCallBackHashMap.get(url);
        if(fileDownLoadCallBack1 == null){

            LogUtil.i(TAG,"当前无对应链接任务正在进行");

            // Clears any leftover file at the target path before the new transfer writes there.
            FileUtil.deleteFile(path);

            fileDownLoadCallBackHashMap.put(url,fileDownLoadCallBack);

            Call call = downloadClient.newCall(request);
            synchronized (callMap) {
                callMap.put(url,call);
            }
            // enqueue runs the request on OkHttp's threads. onFailure covers connection errors and
            // cancellation, and onResponse covers any reply the server returns.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i(TAG,"onFailure");
                    sendFailedStringCallback(request,e,url);
                    synchronized (callMap) {
                        callMap.remove(url);
                    }
                }

                @Override
                public void onResponse(Call call, Response response){

                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    double total = 0;
                    try {
                        // A non-2xx status is turned into an IOException so it is reported through
                        // the same catch block as read errors.
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("Unexpected code " + response.code());
                        }
                        // OkHttp gives -1 when the length is unknown, and that value is passed on
                        // unchanged as total in each progress event.
                        total = response.body().contentLength();
                        is = response.body().byteStream();
                        File file = new File(path);
                        fos = new FileOutputStream(file);
                        double sum = 0;
                        // Reads in 2048-byte chunks and posts progress after each one. For
                        // example, a 5000-byte body gives three events with sums 2048, 4096 and
                        // 5000.
                        while ((len = is.read(buf)) != -1) {
                            sum += len;
                            fos.write(buf, 0, len);
                            sendProgressCallBack(total, sum, url);
                        }
                        fos.flush();
                        //如果下载文件成功，第一个参数为文件的绝对路径
                        sendSuccessResultCallback(file.getAbsolutePath(),url);
                        // The Call entry is removed here, while the callback entry is removed
                        // later on the main thread inside the posted runnable.
                        synchronized (callMap) {
                            callMap.remove(url);
                        }
                    } catch (IOException e) {
                        sendFailedStringCallback(response.request(),e,url);
                        synchronized (callMap) {
                            callMap.remove(url);
                        }
                        LogUtil.i(TAG,"IOException:");
                    }finally {
                        //关闭资源
                        if (is != null){
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null){
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }else{
            LogUtil.i(TAG,"当前有对应链接任务正在进行");

            fileDownLoadCallBackHashMap.put(url,fileDownLoadCallBack);
        }
    }

    /**
     * Runs on the main thread and notifies whichever callback is registered for the URL at that
     * moment. It then removes the entry, so the next downloadFile for this URL starts a new
     * download.
     */
    private void sendSuccessResultCallback(final String absolutePath, final String url) {

        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                FileDownLoadCallBack fileDownLoadCallBack = fileDownLoadCallBackHashMap.get(url);

                LogUtil.i(TAG,"sendSuccessResultCallback "+fileDownLoadCallBack);

                if (fileDownLoadCallBack != null){
                    fileDownLoadCallBack.onResponse(absolutePath);
                }

                removeCallBack(url);
            }
        });
    }

    /**
     * Does not remove the callback, because more chunks or the final result still follow.
     */
    private void sendProgressCallBack(final double total, final double sum, final String url){

        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                FileDownLoadCallBack fileDownLoadCallBack = fileDownLoadCallBackHashMap.get(url);

                if (fileDownLoadCallBack!= null){
                    fileDownLoadCallBack.onProgress(total,sum);
                }
            }
        });
    }

    /**
     * Removes the callback after notifying it, like the success path, which frees the URL for a
     * retry.
     */
    private void sendFailedStringCallback(final Request request, final IOException e, final String url){

        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                FileDownLoadCallBack fileDownLoadCallBack = fileDownLoadCallBackHashMap.get(url);

                if (fileDownLoadCallBack != null){
                    fileDownLoadCallBack.onError(request, e);
                }

                removeCallBack(url);
            }
        });
    }

    /**
     * The lookup is done under the lock, but cancel() is called outside it. A cancelled call ends
     * through the failure path, which posts onError and clears both map entries.
     */
    public void cancelDownLoad(String url) {

        Call call;
        synchronized (callMap) {
            call = callMap.get(url);
        }

        if(call != null){
            call.cancel();
        }
    }
}
