package com.syroria.app.activity.video.edit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.syroria.app.entity.VideoEditEntity;
import com.syroria.app.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Extracts thumbnailsCount evenly spaced frames between startPosition and endPosition (ms) of the
 * video, scales each to extractW x extractH, saves it as a JPEG in the output folder and posts it
 * to the handler as message 0 with a VideoEditEntity (path, frame time).
 */
public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;
    private static final String TAG = "ExtractFrameWorkThread";

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final String outPutFileDirPath;
    private final long startPosition;
    private final long endPosition;
    private final int thumbnailsCount;
    private volatile boolean stop = false;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath,
                                  String outPutFileDirPath, long startPosition, long endPosition,
                                  int thumbnailsCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outPutFileDirPath = outPutFileDirPath;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        super.run();
        if (thumbnailsCount <= 0) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            File dir = new File(outPutFileDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long interval = thumbnailsCount > 1 ? (endPosition - startPosition) / (thumbnailsCount - 1) : 0;
            for (int i = 0; i < thumbnailsCount; i++) {
                if (stop) {
                    break;
                }
                long time = startPosition + interval * i;
                if (i == thumbnailsCount - 1 && thumbnailsCount > 1) {
                    time = endPosition;
                }
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
                if (scaled != frame) {
                    frame.recycle();
                }
                String path = saveImage(scaled, time);
                scaled.recycle();
                if (path == null || stop) {
                    continue;
                }
                VideoEditEntity entity = new VideoEditEntity();
                entity.setPath(path);
                entity.setTime(time);
                Message msg = handler.obtainMessage(MSG_SAVE_SUCCESS, entity);
                handler.sendMessage(msg);
            }
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "extract failed: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtil.i(TAG, "release failed: " + e);
            }
        }
    }

    private String saveImage(Bitmap bitmap, long time) {
        File file = new File(outPutFileDirPath, System.currentTimeMillis() + "_" + time + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.i(TAG, "save failed: " + e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void stopExtract() {
        stop = true;
    }
}
