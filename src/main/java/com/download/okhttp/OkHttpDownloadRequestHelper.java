/*
 * Lazily created singleton that starts a download for a DownloadModel. It hops to the main thread
 * and builds a request through RequestFactory. It then reconciles the model's file name, progress
 * and task-info extra with what exists on disk before submitting the request to one of two
 * executors. Models with priority 1 or source -1 go to a separate pool, and all others go to the
 * download pool.
 */
package com.download.okhttp;

import android.os.Looper;
import android.text.TextUtils;

import com.download.DownloadModel;
import com.download.DownloadThreadPool;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.DownloadRequest;
import com.download.okhttp.request.RequestFactory;
import com.framework.manager.threadpool.BaseThreadPool;
import com.framework.utils.TaskUtil;

import java.util.concurrent.ExecutorService;

import timber.log.Timber;

public class OkHttpDownloadRequestHelper {
    private ExecutorService downloadPool = new DownloadThreadPool();
    private ExecutorService priorityPool = new BaseThreadPool(100, 100, 60000l, 1000) {

    };

    private static OkHttpDownloadRequestHelper instance;

    /**
     * The null check and creation both happen under the class lock, so concurrent first calls
     * create only one instance.
     */
    public static OkHttpDownloadRequestHelper getInstance() {
        synchronized (OkHttpDownloadRequestHelper.class) {
            if (instance == null) {
                instance = new OkHttpDownloadRequestHelper();
            }
            return instance;
        }
    }

    private OkHttpDownloadRequestHelper() {
    }

    /**
     * 启动下载任务
     *
     * @param model
     */
    public void request(final DownloadModel model) {
        if (model == null) {
            return;
        }

        // Off-main-thread calls hand TaskUtil.main a runnable that re-enters this method, and
        // return at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            TaskUtil.main(new Runnable() {
                @Override
                public void run() {
                    request(model);
                }
            });
            return;
        }

        try {
            DownloadRequest request = RequestFactory.createRequest(model);
            NetLogHandler netLogHandler = request.getLog();
            //存在文件名时检查文件和任务信息
            if (!TextUtils.isEmpty(model.getFileName())) {
                // Missing files clear the name only when the reset extra allows it (default true).
                // Progress and the stored task key are cleared in both cases so task info is
                // rebuilt.
                if (!model.allFileExists()) {
                    boolean resetFileName = model
                            .getExtra("download.task.reset.file.name.if.need", true);
                    if (resetFileName) {
                        netLogHandler.write("文件路径存在, 但是文件已被删除: 清空文件路径, 清空已下载字节数, 任务信息");
                        model.setFileName("");
                    }
                    //清空已下载字节数, 重新创建任务信息
                    model.setCurrentBytes(0);
                    model.putExtra("download.tasks.key", null, false);
                } else if (model.getExtra("download.tasks.key") == null) {
                    // Files exist but no task key is stored, so progress is zeroed and the files
                    // are deleted, and the download starts from scratch.
                    netLogHandler.write("文件路径存在, 任务信息为空: 清空已下载字节数, 删除文件");
                    model.setCurrentBytes(0);
                    //文件存在,但是任务信息为null
                    model.deleteFiles();
                }
            }

            //重置服务器文件不存在标记
            model.putExtra("download.server.file.not.found", false);

            ExecutorService executorService = downloadPool;
            if (model.getPriority() == 1 ||
                    model.getSource() == -1) {
                executorService = priorityPool;
            }
            netLogHandler.writeTaskInfo(model, executorService);
            // Any exception from request creation or submission is logged and swallowed, and the
            // caller gets no signal.
            executorService.submit(request);
        } catch (Throwable throwable) {
            Timber.e(throwable);
        }
    }
}
