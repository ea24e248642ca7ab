/*
 * Turns the byte count supplied through setProgress into a smoothed download speed while the
 * remote download runs. record polls every 200 ms until the request is cancelled or the running
 * count drops below 1. On each poll that saw growth it writes the bytes and the averaged speed to
 * the model, and it refreshes the speed text about once a second.
 */
package com.download.okhttp.request;

import com.framework.utils.StringUtils;

import timber.log.Timber;

/**
 * 下载速度计算
 */
public class ARProgressCalculator extends ProgressCalculator {

    /**
     * 存储最近多少次的下载速度.
     */
    protected final static int SPEED_HISTORY_COUNT = 5;

    public ARProgressCalculator(DownloadRequest downloadRequest, int maxInterval, String name) {
        super(downloadRequest, maxInterval, name);
    }

    @Override
    public void record() {
        long startRecord = System.currentTimeMillis();
        long startSize = mCurrentSize;

        long currentTime;
        long interval;
        long size;
        long speed = 0;
        long[] speeds = null;
        long count = 0;
        try {
            while (!mDownloadRequest.isCancelled() && mRunningSize >= 1) {
                currentTime = System.currentTimeMillis();
                interval = currentTime - startRecord;
                long currentSize = mCurrentSize;
                size = currentSize - startSize;
                if (size > 0) {
                    // Bytes per second over the last poll. Example: 100,000 bytes in 200 ms gives
                    // 100000 / 0.2 = 500,000 B/s.
                    long tmpSpeed = (long) (size / (interval / (1000f)));

                    if (speeds == null) {
                        speeds = new long[SPEED_HISTORY_COUNT];
                        // 初始化, 减少抖动
                        for (int i = 0; i < speeds.length; i++) {
                            speeds[i] = tmpSpeed;
                        }
                    }
                    // Works as a ring buffer: each poll overwrites one of the five slots, and the
                    // reported speed is the mean of all five, so a single burst moves it by only a
                    // fifth.
                    speeds[(int) (count % speeds.length)] = tmpSpeed;

                    long downloadSpeeds = 0;
                    for (long history : speeds) {
                        downloadSpeeds += history;
                    }
                    speed = downloadSpeeds / speeds.length;

                    mDownloadModel.setCurrentBytes(currentSize, currentTime, speed);
                }
                // The baseline moves forward on every poll, even without growth, so the next rate
                // covers only the following interval.
                startSize = currentSize;
                startRecord = currentTime;

                // The text is refreshed only every fifth poll, about once a second given the 200
                // ms sleep, and only after a positive speed has been seen.
                if (count % SPEED_HISTORY_COUNT == 0 && speed > 0) {
                    mDownloadSpeed = StringUtils.formatByteSize(speed) + "/S";
                    mDownloadModel.setDownloadSpeed(mDownloadSpeed);
                }

                Thread.sleep(200);
                count++;
            }
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

}
