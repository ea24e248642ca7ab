package com.download.okhttp.request;

import android.text.TextUtils;

import com.download.log.NetLogHandler;
import com.download.verify.TrDownloadType;
import com.framework.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 种子线程: 下载任务的种子文件(extra "download.tr.url"), 其中每行是一个 1M 分片的 md5,
 * 解析后保存到 extra "download.tr.piece.md5", 并标记 "download.tr.success"
 */
public class HttpDownloadTrRunnable extends HttpDownloadRunnable {

    private final TrDownloadType mType;

    public HttpDownloadTrRunnable(HttpDownloadRequest request, TrDownloadType type) {
        super(request, new JSONObject());
        mType = type;
        mDownloadUrl = mDownloadModel.getExtra("download.tr.url", "");
        mFilePath = mDownloadModel.getFileName() + ".tr";
        mStartOffset = 0;
        mPosition = 0;
        mEndOffset = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(mDownloadUrl)) {
            mNetLogHandler.write("没有种子地址, 不进行分片校验");
            mRequest.countDown(this);
            return;
        }
        File file = new File(mFilePath);
        try {
            if (!file.exists() && !file.createNewFile()) {
                mNetLogHandler.write("种子文件创建失败 {}", file);
                mRequest.countDown(this);
                return;
            }
        } catch (IOException e) {
            mNetLogHandler.write("种子文件创建失败 {}", e);
            mRequest.countDown(this);
            return;
        }
        super.run();
    }

    @Override
    protected boolean isKidnapCheck() {
        return false;
    }

    @Override
    protected void onPreProcessResponse(Response response) throws IOException {
        super.onPreProcessResponse(response);
        mEndOffset = mHeadResponse.getTotal() - 1;
        mTotal = mHeadResponse.getTotal();
    }

    /**
     * 种子的字节不计入下载进度
     */
    @Override
    protected void sendProgress(int progress) {
    }

    @Override
    public void onFinish() {
        if (mHeadResponse != null && mPosition == mHeadResponse.getTotal()) {
            JSONArray pieces = new JSONArray();
            String content = FileUtils.readFile(mFilePath);
            if (content != null) {
                for (String line : content.split("\\s+")) {
                    if (!TextUtils.isEmpty(line)) {
                        pieces.put(line.trim());
                    }
                }
            }
            NetLogHandler.writeLog("种子下载完成, 分片数:{}, 类型:{}", pieces.length(), mType);
            if (pieces.length() > 0) {
                mDownloadModel.putExtra("download.tr.piece.md5", pieces, false);
                mDownloadModel.putExtra("download.tr.success", true);
            }
        }
        new File(mFilePath).delete();
        NetLogHandler.LOG_HANDLER_THREAD_LOCAL.set(mRequest.getLog());
        // 种子线程结束(加速下载中与插件线程一起等待)
        mRequest.countDown(this);
    }

    @Override
    public String getThreadName() {
        return "种子线程";
    }
}
