/*
 * Reads a HEAD response into a DownloadModel. The ETag decides whether the download restarts from
 * zero and what local file name it gets. The reported length reconciles the model's total bytes,
 * Content-Type fills an empty MIME type, and the Via header is stored as an extra. Each static
 * method returns early when the head, request or model is null, and otherwise changes the model in
 * place. The methods share no state of their own, so order matters only through model fields:
 * parseETagWithFileName can zero the current bytes and replace the file name.
 */
package com.download.okhttp;

import android.text.TextUtils;

import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.request.HttpDownloadRequest;
import com.download.utils.DownloadUtils;

import java.io.File;
import java.util.Locale;

import okhttp3.Headers;

public class HttpHeadPaser {
    /**
     * ETag FileName
     */
    public static void parseETagWithFileName(HttpDownloadRequest httpRequest, HeadResponse head,
            DownloadModel downloadModel) {
        if (head == null || httpRequest == null) {
            return;
        }

        if (downloadModel == null) {
            return;
        }

        String fileName = downloadModel.getFileName();
        // A model with a file name and a source of -1 skips the ETag check entirely;
        // parseTotalHeader treats that same source value as a forced download.
        if (!TextUtils.isEmpty(fileName) && -1 == downloadModel.getSource()) {
            return;
        }

        //ETag before
        String currentEtag = downloadModel.getHeaderETag();
        String eTag = head.headers().get("ETag");
        NetLogHandler netLogHandler = httpRequest.getLog();
        netLogHandler.write("Head currentEtag={}, etag={},fileName={}", currentEtag, eTag, fileName);

        //ETag变化、文件名为空或者文件不存在才执行
        if (!(!TextUtils.isEmpty(eTag) && !eTag.equals(currentEtag)) && !TextUtils.isEmpty(fileName)
                && new File(fileName).exists()) {
            // Returns only when the ETag is empty or unchanged, the file name is set, and that
            // file exists. For example, an unchanged ETag with a deleted file falls through and
            // restarts the download.
            return;
        }

        // Progress is zeroed before the file-name decision, so even the keep-name return below
        // discards downloaded bytes.
        downloadModel.setCurrentBytes(0L);
        if (!TextUtils.isEmpty(eTag)) {
            downloadModel.setHeaderETag(eTag);
            // The model keeps the raw ETag, while the local copy drops every character other than
            // letters, digits, hyphen, space, dot and underscore; for example "\"ab/12\"" becomes
            // "ab12".
            eTag = eTag.replaceAll("[^a-zA-Z0-9- ._]", "");
        }

        //不重置文件名
        if (!TextUtils.isEmpty(fileName) && !downloadModel.getExtra("download.task.reset.file.name.if.need", true)) {
            netLogHandler.write("文件名存在 " + fileName + ", RESET_FILE_NAME:false");
            // The extra defaults to true, so the name is rebuilt unless that extra was explicitly
            // set to false.
            return;
        }

        String path = DownloadInfoHelper.buildDownloadPath(downloadModel).getAbsolutePath();
        // Builds the name inside the model's download directory from the sanitized ETag. When the
        // header had no ETag, eTag is passed as received, null or empty.
        fileName = DownloadUtils.bulidFileNameAndCheckExist(path, eTag, "download");
        downloadModel.setFileName(fileName);
    }

    /**
     * total
     */
    public static void parseTotalHeader(HttpDownloadRequest httpRequest, HeadResponse head,
            DownloadModel downloadModel) {
        if (head == null || httpRequest == null) {
            return;
        }

        if (downloadModel == null) {
            return;
        }

        boolean forcedDownload = downloadModel.getSource() == -1;

        long headTotal = head.getTotal();
        long currentTotal = downloadModel.getTotalBytes();
        //1. total = 0
        //2. CurrentTotal != headTotal
        if (currentTotal == 0 || forcedDownload) {
            // A zero total, meaning unknown, or a source of -1 takes the HEAD total outright,
            // replacing whatever the model held.
            downloadModel.setTotalBytes(headTotal);
        } else if (currentTotal != headTotal && downloadModel.getPPKModel() == null && !head.isKidnaps()) {
            // A differing total is only reported to the log, and only when there is no PPK model
            // and isKidnaps() is false; the model's total stays as it was.
            httpRequest.getLog().onCheckTotal(downloadModel, headTotal, head);
        }
    }

    /**
     * MimeType
     */
    public static void parseMimeType(HeadResponse head, DownloadModel downloadModel) {
        if (head == null) {
            return;
        }

        if (downloadModel == null) {
            return;
        }
        String mimeType = downloadModel.getMimeType();
        if (TextUtils.isEmpty(mimeType)) {
            String type = head.headers().get("Content-Type");
            if (type != null) {
                // Example: " Text/HTML; charset=UTF-8" is trimmed and lowercased, then cut at ';'
                // to "text/html". A MIME type already on the model is never overwritten.
                type = type.trim().toLowerCase(Locale.ENGLISH);
                final int semicolonIndex = type.indexOf(';');
                if (semicolonIndex != -1) {
                    type = type.substring(0, semicolonIndex);
                }
                mimeType = type;
                downloadModel.setMimeType(mimeType);
            }
        }
    }

    /**
     * Via Header
     */
    public static void parseViaHeader(HeadResponse head, DownloadModel downloadModel) {
        if (head == null) {
            return;
        }

        if (downloadModel == null) {
            return;
        }
        Headers headers = head.headers();
        if (headers == null) {
            return;
        }
        // headers.get returns null when no Via header is present, and that null is passed to
        // putExtra as the value.
        downloadModel.putExtra("download.request.header.via", headers.get("Via"));
    }
}
