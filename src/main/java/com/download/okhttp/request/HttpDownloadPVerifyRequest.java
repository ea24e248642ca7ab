package com.download.okhttp.request;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.TaskInfoHelper;
import com.download.okhttp.ThreadCountDispatcher;
import com.download.verify.TrDownloadType;

import java.io.IOException;

import org.json.JSONArray;

/**
 * 分片校验下载(DownloadImplType.OKHttpPiece): 先取种子里的分片 md5, 子线程每写完 1M 分片即校验,
 * 校验失败的分片回退重下; 没有种子时和普通多线程下载一样, 只在结束时校验整个文件
 */
public class HttpDownloadPVerifyRequest extends HttpDownloadRequest {

    /** 连续校验失败这么多次后不再分片校验 */
    private static final int MAX_VERIFY_FAILURE = 5;

    private volatile boolean mTrSuccess;

    private HttpDownloadTrRunnable mTrDownloadTask;

    public HttpDownloadPVerifyRequest(DownloadModel model) {
        super(model);
        mTrSuccess = model.getExtra("download.tr.success", false);
    }

    @Override
    protected int buildDownloadTasks() throws IOException {
        if (!mTrSuccess) {
            // 在 Head 线程中先下载种子
            mTrDownloadTask = new HttpDownloadTrRunnable(this, TrDownloadType.ALL);
            mTrDownloadTask.run();
            mTrSuccess = mDownloadModel.getExtra("download.tr.success", false);
            NetLogHandler.writeLog("种子下载结果:{}", mTrSuccess);
        }

        Integer count = (Integer) mDownloadModel.getExtra("download.concurrent.download.thread");
        int threadCount = count != null && count > 0 ? count : ThreadCountDispatcher.planThreadForRequest(mHeadResponse.getTotal());
        mDownloadService = buildDownloadPool(threadCount);
        mCurrentSize = mDownloadModel.getCurrentBytes();

        mJsonTasks = (JSONArray) mDownloadModel.getExtra("download.tasks.key");
        if (mJsonTasks == null || mJsonTasks.length() == 0) {
            mJsonTasks = TaskInfoHelper.createPieceJsonTaskInfo(
                    mDownloadModel.getDownloadUrl(),
                    threadCount,
                    mHeadResponse.getTotal(),
                    mDownloadModel.getFileName(),
                    0,
                    mDownloadModel.getDownloadMd5());
            mDownloadModel.putExtra("download.tasks.key", mJsonTasks, false);
        }

        mDownloadTasks = TaskInfoHelper.createDownloadPVerifyTask(this, mJsonTasks);
        reviseCurrentByte();

        int downloadCount = 0;
        for (HttpDownloadRunnable task : getDownloadTasks()) {
            if (task.isDownloadFinish()) {
                continue;
            }
            mDownloadService.submit(task);
            mNetLogHandler.writeWithName("submitTask.", "提交分片校验下载任务 {} ", task);
            downloadCount += 1;
        }
        return downloadCount;
    }

    /**
     * 有种子分片 md5 时才做分片校验
     */
    public boolean hasPieceVerify() {
        return mTrSuccess && mDownloadModel.getExtra("download.tr.piece.md5") != null;
    }

    public void setTrSuccess(boolean trSuccess) {
        mTrSuccess = trSuccess;
    }

    /**
     * 同一分片连续校验失败, 多次后认为种子不可用, 改为只校验整个文件
     */
    public void onVerifyFailure(int errorCount) {
        NetLogHandler.writeLog("分片校验失败第{}次", errorCount);
        if (errorCount >= MAX_VERIFY_FAILURE) {
            NetLogHandler.writeLog("分片校验连续失败{}次, 改为整个文件校验", errorCount);
            setTrSuccess(false);
            mDownloadModel.putExtra("download.tr.success", false);
        }
    }

    public HttpDownloadTrRunnable getTrDownloadTask() {
        return mTrDownloadTask;
    }

    @Override
    public String getThreadName() {
        return "分片校验Head线程";
    }
}
