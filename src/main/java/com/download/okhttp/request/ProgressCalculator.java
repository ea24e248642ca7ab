package com.download.okhttp.request;

import com.download.DownloadModel;
import com.framework.utils.StringUtils;

import timber.log.Timber;

/**
 * 下载进度和速度计算: 子线程累加进度, {@link #record()} 在请求线程中定时把进度和速度写到 model,
 * 直到全部子任务结束({@link #countDown()})、被取消或请求取消
 */
public class ProgressCalculator {

    /** 刷新间隔 */
    protected static final int RECORD_INTERVAL = 200;

    protected final DownloadRequest mDownloadRequest;

    protected final DownloadModel mDownloadModel;

    /** 速度统计的时间窗口(秒), 小于 1 时按 1 秒 */
    protected final int mMaxInterval;

    protected final String mName;

    /** 仍在运行的子任务数 */
    protected volatile int mRunningSize;

    /** 当前已下载大小 */
    protected volatile long mCurrentSize;

    protected String mDownloadSpeed = "";

    /** 请求线程: 在其中内联执行的任务(如校验下载的种子线程)不计入子任务 */
    private final Thread mRequestThread = Thread.currentThread();

    /** 是否已设置子任务数 */
    private boolean mSized;

    /** 设置子任务数之前已在线程池中结束的子任务数 */
    private int mFinishedEarly;

    public ProgressCalculator(DownloadRequest downloadRequest, int maxInterval) {
        this(downloadRequest, maxInterval, "ProgressCalculator");
    }

    public ProgressCalculator(DownloadRequest downloadRequest, int maxInterval, String name) {
        mDownloadRequest = downloadRequest;
        mDownloadModel = downloadRequest.getDownloadModel();
        mMaxInterval = maxInterval;
        mName = name;
        mCurrentSize = mDownloadModel.getCurrentBytes();
    }

    public synchronized void setRunningSize(int runningSize) {
        mSized = true;
        mRunningSize = Math.max(runningSize - mFinishedEarly, 0);
    }

    public int getRunningSize() {
        return mRunningSize;
    }

    public long getCurrentSize() {
        return mCurrentSize;
    }

    /**
     * 一个子任务结束
     */
    public synchronized void countDown() {
        if (!mSized) {
            // 子任务提交后可能先于 setRunningSize 结束
            if (Thread.currentThread() != mRequestThread) {
                mFinishedEarly++;
            }
        } else if (mRunningSize > 0) {
            mRunningSize--;
        }
    }

    /**
     * 停止等待
     */
    public synchronized void cancel() {
        mRunningSize = 0;
    }

    /**
     * 累加进度(差值)
     */
    public synchronized void sendProgress(long diffSize) {
        mCurrentSize += diffSize;
    }

    /**
     * 设置当前进度(总值)
     */
    public synchronized void setProgress(long progress) {
        mCurrentSize = progress;
    }

    /**
     * 阻塞等待子任务结束, 期间定时更新 model 的进度和速度
     */
    public void record() {
        long window = Math.max(mMaxInterval, 1) * 1000L;
        long windowStart = System.currentTimeMillis();
        long windowSize = mCurrentSize;
        long speed = 0;
        try {
            while (!mDownloadRequest.isCancelled() && mRunningSize >= 1) {
                long now = System.currentTimeMillis();
                if (now - windowStart >= window) {
                    long currentSize = mCurrentSize;
                    speed = (long) ((currentSize - windowSize) / ((now - windowStart) / 1000f));
                    windowStart = now;
                    windowSize = currentSize;
                    if (speed > 0) {
                        mDownloadSpeed = StringUtils.formatByteSize(speed) + "/S";
                        mDownloadModel.setDownloadSpeed(mDownloadSpeed);
                    }
                }
                mDownloadModel.setCurrentBytes(mCurrentSize, now, speed);
                Thread.sleep(RECORD_INTERVAL);
            }
        } catch (InterruptedException e) {
            Timber.e(e);
        }
        mDownloadModel.setCurrentBytes(mCurrentSize, System.currentTimeMillis(), speed);
    }

    @Override
    public String toString() {
        return mName + "{runningSize=" + mRunningSize + ", currentSize=" + mCurrentSize + "}";
    }
}
