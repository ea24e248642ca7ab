package com.download.log;

import org.json.JSONObject;

/**
 * 下载日志输出，由使用方通过 DownloadManager.registerLogger 注册
 */
public interface Logger {
    void writeLog(String log);

    void writeLog(JSONObject log);
}
