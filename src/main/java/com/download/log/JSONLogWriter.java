/*
 * Collects string key/value pairs into one JSON object and, on flush, appends that object to the
 * JSON array kept in the download's ".meta" file, rewriting the whole file.
 */
package com.download.log;

import android.text.TextUtils;

import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.framework.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class JSONLogWriter {

    /**
     * flush does not reset this object, so each flush appends its current contents, including keys
     * written before earlier flushes.
     */
    private JSONObject json = new JSONObject();
    private String logPath;

    public JSONLogWriter(DownloadModel downloadModel) {
        File file = DownloadInfoHelper.buildDownloadPath(downloadModel);
        if (!file.exists()) {
            file.mkdirs();
        }
        logPath = file.getAbsolutePath() + File.separator + downloadModel.getAppName() + ".meta";
        downloadModel.putExtra("log_file", logPath, false);
    }

    /**
     * A repeated key replaces the earlier value; failures are only logged.
     */
    public void write(String key, String value) {
        try {
            json.put(key, value);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    public void flush() {
        FileWriter writer = null;
        try {
            String str = FileUtils.readFile(logPath);
            JSONArray array;
            // A missing or empty file starts a new array; content that is not a JSON array throws,
            // and the file is left unchanged.
            if (!TextUtils.isEmpty(str)) {
                array = new JSONArray(str);
            } else {
                array = new JSONArray();
            }
            array.put(json);
            // FileWriter without append truncates, so the file ends up holding exactly the updated
            // array.
            writer = new FileWriter(new File(logPath));
            writer.write(array.toString());
            writer.flush();
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            FileUtils.closeSilent(writer);
        }
    }
}
