/*
 * Builds one JSON tree of log entries per thread for a download, keyed either by dotted path names
 * or by automatic "logN" keys. On flush, that tree goes under the thread name, and the trees of
 * sub-task handlers go under "subThreads". The record is added to the JSON array read back from
 * the model's "log_file" path. The whole array is then rewritten through DownloadLogWriter in
 * non-append mode.
 */
package com.download.log;

import android.text.TextUtils;

import com.download.DownloadModel;
import com.download.okhttp.request.DownloadRequest;
import com.download.okhttp.request.HttpDownloadPVerifyRequest;
import com.download.okhttp.request.HttpDownloadTrRunnable;
import com.framework.utils.DateUtils;
import com.framework.utils.FileUtils;
import com.framework.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonLogHandler extends NetLogHandler {

    /**
     * Holds the entries logged since the last flush; flushes here or in a parent handler swap it
     * for an empty object.
     */
    JSONObject rootJson = new JSONObject();

    /**
     * Starts at 0, so the first entry gets index 1; it is never reset, so "logN" keys stay
     * distinct across flushes of this instance.
     */
    AtomicInteger indexCounter = new AtomicInteger();
    /**
     * Captured on the first written entry and used as this handler's key when flushing.
     */
    String threadName = "";

    public JsonLogHandler(DownloadModel downloadModel) {
        super(downloadModel);

        init();
    }

    private void init() {
        mDownloadModel.putExtra("download.log.type", Integer.valueOf(1));
        // pid goes only into the first tree; later trees, created by flushes, lack pid and
        // threadName.
        JSONUtils.putObject("pid", pid, rootJson);
    }

    @Override public void writeWithName(String parentLogName, String format, Object... args) {
        // Empty formats add nothing and use up no index.
        if (TextUtils.isEmpty(format)) {
            return;
        }

        if (TextUtils.isEmpty(threadName)) {
            threadName = Thread.currentThread().getName();
            JSONUtils.putObject("threadName", threadName, rootJson);
        }

        String msg = formatLogImpl(format, args);
        if (TextUtils.isEmpty(parentLogName)) {
            JSONObject jsonObj = createLogJson();
            // With no parent name, the key comes from the index, so the third entry is stored as
            // "log3".
            String key = "log" + jsonObj.opt("index");
            JSONUtils.putObject("msg", msg, jsonObj);
            JSONUtils.putObject(key, jsonObj, rootJson);
        } else {
            if (!parentLogName.contains(".")) {
                JSONObject jsonObj = createLogJson();
                JSONUtils.putObject("msg", msg, jsonObj);
                JSONUtils.putObject(parentLogName, jsonObj, rootJson);
            } else {
                // A trailing dot yields an extra, auto-named child entry
                if (parentLogName.endsWith(".")) {
                    parentLogName = parentLogName + " ";
                }
                String[] strArr = parentLogName.split("\\.");
                JSONObject jsonLogName = rootJson;
                // Existing nodes along the path are reused and missing ones are created; a blank
                // segment is stored as "logN" but looked up by its blank name, so it gets a new
                // child on every call.
                for (String name : strArr) {
                    JSONObject jsonRoot = jsonLogName.optJSONObject(name);
                    if (jsonRoot == null) {
                        jsonRoot = createLogJson();

                        String key = name;
                        if (TextUtils.isEmpty(name.trim())) {
                            key = "log" + jsonRoot.opt("index");
                        }
                        JSONUtils.putObject(key, jsonRoot, jsonLogName);
                    }
                    jsonLogName = jsonRoot;
                }
                // The message goes on the last node of the path.
                JSONUtils.putObject("msg", msg, jsonLogName);
            }
        }
        Timber.i(msg);
        if (mAutoFlushEveryLog) {
            flushLog2File(mDownloadModel, null);
        }
    }

    @Override public void write(String format, Object... args) {
        writeWithName(null, format, args);
    }

    @Override
    public JSONObject createLogJson() {
        JSONObject m = super.createLogJson();
        JSONUtils.putObject("index", indexCounter.incrementAndGet(), m);
        // Timestamp to the millisecond, while DownloadLogWriter.writeTime uses seconds.
        JSONUtils.putObject("time", DateUtils.format("yyyy-MM-dd HH:mm:ss.SSS", new Date(System.currentTimeMillis())), m);
        return m;
    }

    @Override
    public void flushLog2File(DownloadModel m, DownloadRequest downloadTask) {
        // Nothing logged since the last flush.
        if (rootJson.length() == 0) {
            return;
        }

        try {
            JSONObject selfLogs = new JSONObject();
            selfLogs.put(threadName, rootJson);
            // Reset before writing, so later entries go to the next record, and this tree is gone
            // even if the write below fails.
            rootJson = new JSONObject();

            if (downloadTask != null) {
                ArrayList<DownloadRequest> subTasks = new ArrayList<DownloadRequest>();
                // Elements that are not DownloadRequest are skipped.
                for (Object value : downloadTask.getDownloadTasks()) {
                    if (value instanceof DownloadRequest) {
                        subTasks.add((DownloadRequest)value);
                    }
                }

                if (downloadTask instanceof HttpDownloadPVerifyRequest) {
                    HttpDownloadTrRunnable task = ((HttpDownloadPVerifyRequest)downloadTask).getTrDownloadTask();
                    if (task != null) {
                        subTasks.add(task);
                    }
                }

                JSONObject subLogs = new JSONObject();
                selfLogs.put("subThreads", subLogs);

                for (DownloadRequest task : subTasks) {
                    JsonLogHandler log = (JsonLogHandler) task.getLog();
                    if (log == null) {
                        continue;
                    }

                    // Child trees are keyed by thread name, and org.json put replaces the value,
                    // so two sub-tasks whose threads share a name keep only the later tree.
                    subLogs.put(log.threadName, log.rootJson);

                    // Cleared so that neither this nor the child's own flush writes these entries
                    // again.
                    log.rootJson = new JSONObject();
                }
            }

            JSONArray logArray = loadLogArray(m);

            logArray.put(selfLogs);

            // Non-append mode truncates, so the file holds the full array; the line break and "\r"
            // that DownloadLogWriter adds are whitespace to org.json, so loadLogArray can still
            // parse the file.
            DownloadLogWriter logWriter = new DownloadLogWriter(m, false);
            String log = logArray.toString();
            logWriter.write(log);

            logWriter.close();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    private JSONArray loadLogArray(DownloadModel m) {
        // Before any writer has stored "log_file", this starts a new array.
        String fileName = m.getExtra("log_file", "");
        if (TextUtils.isEmpty(fileName)) {
            return new JSONArray();
        }
        String str = FileUtils.readFile(fileName);

        if (TextUtils.isEmpty(str)) {
            return new JSONArray();
        }

        try {
            JSONArray jsonArray = new JSONArray(str);
            return jsonArray;
        } catch (JSONException e) {
            // The note goes into the freshly reset tree, so it shows up in the next record, and
            // the unreadable old content is overwritten by the new array.
            JSONObject jsonObj = createLogJson();
            JSONUtils.putObject("msg", "读取上一次的日志失败 " + e, jsonObj);
            JSONUtils.putObject("log" + jsonObj.opt("index"), jsonObj, rootJson);
        }

        return new JSONArray();
    }

    /**
     * Returns an empty string rather than reading the file as DownloadLogWriter does.
     */
    @Override public String toString() {
        return "";
    }
}
