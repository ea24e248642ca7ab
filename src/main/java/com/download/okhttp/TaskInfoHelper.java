/*
 * Splits a download into per-thread byte ranges described as JSON, and turns such JSON back into
 * runnable tasks. createPieceJsonTaskInfo divides the file into 1 MiB pieces and gives each thread
 * an equal whole number of pieces. The last thread gets every leftover piece, and each entry
 * records its byte range and 1-based piece indices. createDownloadTask and
 * createDownloadPVerifyTask wrap each array element in a runnable bound to the parent request,
 * keeping array order.
 */
package com.download.okhttp;

import com.download.okhttp.request.DownloadRequest;
import com.download.okhttp.request.HttpDownloadPVerifyRequest;
import com.download.okhttp.request.HttpDownloadPVerifyRunnable;
import com.download.okhttp.request.HttpDownloadRequest;
import com.download.okhttp.request.HttpDownloadRunnable;
import com.framework.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TaskInfoHelper {
    /**
     * 创建下载任务
     *
     * @param request
     * @param taskInfo
     * @return
     */
    public static List<DownloadRequest> createDownloadTask(HttpDownloadRequest request, JSONArray taskInfo) {
        List<DownloadRequest> task = new ArrayList<DownloadRequest>();
        // One runnable per element in array order; an empty array gives an empty list, and a null
        // array throws NullPointerException.
        for (int i = 0; i < taskInfo.length(); i++) {
            JSONObject taskObject = JSONUtils.getJSONObject(i, taskInfo);
            HttpDownloadRunnable runnable = new HttpDownloadRunnable(request, taskObject);
            task.add(runnable);
        }
        return task;
    }

    /**
     * 创建下载验证任务
     *
     * @param request
     * @param taskInfo
     * @return
     */
    public static List<DownloadRequest> createDownloadPVerifyTask(HttpDownloadPVerifyRequest request,
            JSONArray taskInfo) {
        List<DownloadRequest> task = new ArrayList<DownloadRequest>();
        // Same loop as createDownloadTask, but each element becomes a verify runnable tied to the
        // verify request.
        for (int i = 0; i < taskInfo.length(); i++) {
            JSONObject taskObject = JSONUtils.getJSONObject(i, taskInfo);
            HttpDownloadPVerifyRunnable runnable = new HttpDownloadPVerifyRunnable(request, taskObject);
            task.add(runnable);
        }
        return task;
    }

    /**
     * 创建任务Json
     *
     * @param downloadUrl
     * @param threadNumber
     * @param total
     * @param filePath
     * @param taskType
     * @param apiMd5
     * @return
     */
    public static JSONArray createJsonTaskInfo(String downloadUrl, int threadNumber, long total, String filePath,
            int taskType, String apiMd5) {
        // Delegates unchanged, so every task array is piece-based.
        return createPieceJsonTaskInfo(downloadUrl, threadNumber, total, filePath, taskType, apiMd5);
    }

    /**
     * 分片任务JSON
     *
     * @param downloadUrl
     * @param threadNumber
     * @param total
     * @param filePath
     * @param taskType
     * @param apiMd5
     * @return
     */
    public static JSONArray createPieceJsonTaskInfo(String downloadUrl, int threadNumber, long total, String filePath,
            int taskType, String apiMd5) {
        JSONArray jsonArray = new JSONArray();
        //分片大小 1M
        long sizePiece = 1048576;
        // Piece count rounds up; for example, a total of 2,621,440 bytes (2.5 MiB) gives 2 full
        // pieces plus a remainder, so 3.
        long totalPiece = total / sizePiece;
        if (total % sizePiece > 0) {
            totalPiece++;
        }
        // Integer division, so threadNumber 0 throws ArithmeticException. With 3 pieces and 2
        // threads each thread gets 1, and the last thread absorbs the extra piece.
        int threadPieceSize = (int) (totalPiece / threadNumber);

        for (int i = 0; i < threadNumber; i++) {
            int pieceVerifyOffset = i * threadPieceSize + 1;
            int startPieceOffset = pieceVerifyOffset;
            // Trace for 2.5 MiB and 2 threads. Thread 0 covers piece 1 and bytes 0 to 1048575.
            // Thread 1 covers pieces 2 to 3 and bytes 1048576 to 2621439 (1572864 bytes). The
            // ranges add up exactly to the total.
            int endPieceOffset = (i + 1) * threadPieceSize;
            long startOffset = (startPieceOffset - 1) * sizePiece;
            long endOffset = 0;
            long threadTotal;
            if (i == threadNumber - 1) {
                // The last thread always ends at the final piece and at byte total-1. When
                // threadNumber exceeds the piece count, threadPieceSize is 0: earlier threads get
                // an empty range (end -1, size 0) and the last thread spans the whole file.
                endPieceOffset = (int) totalPiece;
                endOffset = total - 1;
            } else {
                endOffset = endPieceOffset * sizePiece - 1;
            }
            threadTotal = endOffset - startOffset + 1;
            try {
                JSONObject task = createTaskJson(downloadUrl, startOffset, endOffset, threadTotal, i, filePath,
                        taskType, apiMd5);
                task.put("pieceVerifyOffset", pieceVerifyOffset);
                task.put("startPieceOffset", startPieceOffset);
                task.put("endPieceOffset", endPieceOffset);
                jsonArray.put(task);
            } catch (JSONException e) {
                // A failed put skips that thread's entry, so the array can hold fewer than
                // threadNumber elements.
                Timber.w("创建下载任务失败");
            }
        }
        return jsonArray;
    }

    public static JSONObject createTaskJson(String downloadUrl, long startOffset, long endOffset,
            long threadTotal, int taskNumber, String filePath, int taskType, String apiMd5) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("downloadUrl", downloadUrl);
        jsonObject.put("startOffset", startOffset);
        jsonObject.put("endOffset", endOffset);
        // position starts equal to startOffset for a fresh task.
        jsonObject.put("position", startOffset);
        jsonObject.put("total", threadTotal);
        jsonObject.put("taskNumber", taskNumber);
        jsonObject.put("filePath", filePath);
        jsonObject.put("taskType", taskType);
        jsonObject.put("apiMd5", apiMd5);
        return jsonObject;
    }
}
