/*
 * Prepares the local file before a download and checks it afterwards. checkStartDownloadFile
 * decides whether an existing file is kept, then creates the parent directories and preallocates
 * the file at the expected length through the retrying helpers, falling back from mkdirs to
 * creating each directory level in turn. After the transfer, doFileValid checks the MD5 through
 * checkDownloadFileMD5; on a match it renames the file and sets status 4, and on a mismatch it
 * sets status 8, resets the resume state and switches the model to piece download for a retry.
 */
package com.download.okhttp;

import android.os.Build;
import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.DownloadImplType;
import com.download.DownloadModel;
import com.download.exception.FileCreateFailureException;
import com.download.exception.PermissionDenyException;
import com.download.log.NetLogHandler;
import com.download.okhttp.handler.file.AbstractFileHandler;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.download.okhttp.request.HttpDownloadRequest;
import com.download.stream.DownloadRandomAccessFile;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.helpers.AppNativeHelper;
import com.framework.helpers.CPUArchAnalzyHelper;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.FileUtils;
import com.framework.utils.JSONUtils;
import com.framework.utils.UMengEventUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class FileValidHandler {

    /**
     * Length is the size the server reported. A file whose model source is not -1 is kept
     * untouched; with source -1 an existing file shorter than length is deleted, e.g. 500 bytes on
     * disk against 1000 reported, while an equal or longer one is kept and only resized to length.
     */
    public static void checkStartDownloadFile(long length, DownloadModel downloadModel) throws IOException {
        File downloadFile = new File(downloadModel.getFileName());

        if (downloadFile.exists()) {
            if (downloadModel.getSource() == -1) {
                if (downloadFile.length() < length) {
                    NetLogHandler.writeLog(
                            "已存在文件大小为:{}, 当前CDN返回大小:{} , 删除文件重新下载", downloadFile.length(), length);
                    downloadFile.delete();
                }
            } else {
                return;
            }
        }

        NetLogHandler.writeLogWithName("createFile.", "开始创建下载文件");
        long startTime = System.currentTimeMillis();

        retryCreateDestFile(length, downloadFile, 3);

        NetLogHandler.writeLogWithName("createFile.",
                "创建文件成功, 耗时{}ms", (System.currentTimeMillis() - startTime));

        // Any saved piece-task list under download.tasks.key is dropped once the file has been
        // prepared.
        JSONArray piceTaskJson = (JSONArray) downloadModel.getExtra("download.tasks.key");
        if (piceTaskJson != null) {
            downloadModel.putExtra("download.tasks.key", null);
        }
    }

    /**
     * Sets the file size to length in one step and syncs it to storage; the finally block closes
     * the handle even when setLength or the sync throws.
     */
    public static void createDestFile(long length, File destFile) throws IOException {
        DownloadRandomAccessFile downloadRandomAccessFile = null;
        try {
            downloadRandomAccessFile = new DownloadRandomAccessFile(destFile);
            downloadRandomAccessFile.setLength(length);
            downloadRandomAccessFile.flushAndSync();
        } finally {
            if (downloadRandomAccessFile != null) {
                downloadRandomAccessFile.close();
            }
        }
    }


    public static void retryCreateDestFile(long length, File destFile) throws IOException {
        retryCreateDestFile(length, destFile, 3);
    }

    /**
     * Tries up to count times to create the parent directories and then the file, and the first
     * success stops the loop. If every attempt fails, the last IOException is wrapped in
     * FileCreateFailureException when external storage permission is held, otherwise in
     * PermissionDenyException; e.g. three failures with count 3 throw one of these.
     */
    public static void retryCreateDestFile(long length, File destFile, int count) throws IOException {
        if (count > 3) {
            return;
        }

        IOException exception = null;

        for (int i = 0; i < count; i++) {
            try {
                createParentFile(destFile);
                createDestFile(length, destFile);
                exception = null;
                break;

            } catch (IOException ex) {

                exception = ex;

                NetLogHandler.writeLogWithName("createFile.", "文件创建 第{}次, 失败 {}", i, ex);
            }
        }

        if (exception != null) {

            if (AbstractFileHandler.hasExternalPermission()) {
                throw new FileCreateFailureException(exception);
            } else {
                throw new PermissionDenyException(exception);
            }
        }
    }

    /**
     * 创建父目录
     */
    public static void createParentFile(File file) {
        // getParentFile returns null for a bare name with no separator, so the parent is then cut
        // from the absolute path at its last '/'. An index of 0 would leave only the root and -1
        // means no separator, so both give up without creating anything.
        File parent = file.getParentFile();
        if (parent == null) {
            NetLogHandler.writeLogWithName("createFile.",
                    "{} 的父级目录不存在, 通过路径来创建", file);

            String absolutePath = file.getAbsolutePath();
            int index = absolutePath.lastIndexOf('/');

            if (index == -1 || index == 0) {
                NetLogHandler.writeLogWithName("createFile.",
                        "路径不包含\'/\'无法创建 或者 路径非法");
                return;
            }

            parent = new File(absolutePath.substring(0, index));
        }

        //最外层目录创建
        if (parent.exists() && parent.isDirectory()) {
            NetLogHandler.writeLogWithName("createFile.",
                    "父目录已存在且合法");
            return;
        }

        // The mkdirs result is only logged; success is judged by checking the directory again, and
        // only if it is still missing does the step-by-step creation run.
        boolean mkdirs = parent.mkdirs();
        NetLogHandler.writeLogWithName("createFile.",
                "通过mkdirs()创建目录, 结果:{}", mkdirs);

        if (parent.exists() && parent.isDirectory()) {
            NetLogHandler.writeLogWithName("createFile.",
                    "目录创建成功");
            return;
        }

        //逐级创建父目录
        createParentByMkdir(parent);
    }

    /**
     * Builds the ancestor chain root first by inserting each parent at the front, e.g. /a/b/c
     * gives [/, /a, /a/b, /a/b/c], then walks it: existing directories are skipped, a regular file
     * in the way is deleted, and each missing level is created with mkdir, whose result is only
     * logged.
     */
    public static void createParentByMkdir(File file) {
        ArrayList<File> fileArrayList = new ArrayList<>();

        while (file != null) {
            fileArrayList.add(0, file);
            file = file.getParentFile();
        }

        for (File f : fileArrayList) {
            if (f.isDirectory()) {
                continue;
            } else if (f.isFile()) {
                NetLogHandler.writeLog("父目录 {} 类型为文件, 删除文件", f);
                f.delete();
            }

            NetLogHandler.writeLog("通过mkdir()创建目录 {}, 结果: {}", f, f.mkdir());
        }
    }

    /**
     * Returns false without touching the model when the request or its model is null.
     */
    public static boolean doFileValid(HttpDownloadRequest httpDownloadRequest) {
        if (httpDownloadRequest == null) {
            return false;
        }

        DownloadModel downloadModel = httpDownloadRequest.getDownloadModel();
        if (downloadModel == null) {
            return false;
        }

        long cur = System.currentTimeMillis();
        boolean checkDownloadFileMD5 = checkDownloadFileMD5(httpDownloadRequest, downloadModel);

        NetLogHandler log = httpDownloadRequest.getLog();

        log.write("checkDownloadFileMD5 is {}, time:{}", checkDownloadFileMD5, (System.currentTimeMillis() - cur));

        if (checkDownloadFileMD5) {
            //本地MD5正确
            downloadRename(downloadModel);
            // Status 4 is set only after the rename, so by then the file name stored on the model
            // already points at the final path.
            httpDownloadRequest.changeDownloadStatus(4, false);

        } else {
            // On a mismatch the download restarts from byte 0: the ETag, current byte count and
            // saved piece tasks are all cleared so nothing from the bad file is resumed, and the
            // next attempt uses piece download.
            Config.setValue(DownloadConfigKey.DOWNLOAD_FILE_MD5_ERROR, true);

            // 重试发起
            httpDownloadRequest.changeDownloadStatus(8, true);

            // 重试当前将ETag置空
            downloadModel.setHeaderETag("");
            // 断点起始位置置零
            downloadModel.setCurrentBytes(0L);

            downloadModel.putExtra("download.tasks.key", null);
            downloadModel.setDownloadImplType(DownloadImplType.OKHttpPiece);

            OkHttpKidnapHttpsHandler.kidnapFromHttps(downloadModel);

            log.write("md5校验失败, 切换成HTTPS域名, 下载类型改为 {}", DownloadImplType.OKHttpPiece);

            return false;
        }

        return true;
    }

    /**
     * 配置文件重命名
     */
    public static void downloadRename(DownloadModel downloadModel) {
        // The base name is the package name for source 4 and the app name otherwise, with "-patch"
        // appended for patch downloads, e.g. app name "game" as a patch gives "game-patch".
        String appName;

        if (downloadModel.getSource() == 4) {
            //使用包名来重命名
            appName = downloadModel.getPackageName();
        } else {
            appName = downloadModel.getAppName();
        }

        if (downloadModel.isPatch()) {
            appName += "-patch";
        }

        String exactFileType = DownloadUtils.paseFileExtension(downloadModel.getMimeType());
        String path = downloadModel.getFileName();

        // Source -1 files are renamed only while their path still ends with "download"; a task can
        // also opt out by setting download.task.reset.file.name.if.need to false, which defaults
        // to true when absent.
        if (downloadModel.getSource() == -1 && !path.endsWith("download")) {
            return;
        }

        if (!downloadModel.getExtra("download.task.reset.file.name.if.need", Boolean.TRUE)){
            return;
        }

        // The extension is "apk" unless the download URL ends with the extension derived from the
        // MIME type; source 2 always uses "jar", overriding both.
        String newFileType = "apk";
        if (downloadModel.getDownloadUrl().endsWith(exactFileType)) {
            newFileType = exactFileType;
        }

        if (downloadModel.getSource() == 2) {
            //插件是jar类型独立处理
            newFileType = "jar";
        }

        File oldFile = new File(path);

        //获取最终的绝对路径
        String newPath = DownloadUtils.bulidFileNameAndCheckExist(oldFile.getParent(), appName, newFileType);

        // The model's file name changes only when the rename reports success.
        if (FileUtils.renameTo(oldFile.getAbsolutePath(), newPath)) { //重命名
            downloadModel.setFileName(newPath);
        }
    }

    /**
     * 校验下载文件的MD5
     *
     * @return true: MD5校验通过</br>
     * false: MD5校验不通过
     */
    public static boolean checkDownloadFileMD5(HttpDownloadRequest httpDownloadRequest, DownloadModel downloadModel) {
        // In release mode 2, against the online or ot environment with kidnap kind 3, the check
        // fails before any hashing while url_try_count is below 1, which sends that attempt down
        // the retry path in doFileValid.
        if (ApplicationSwapper.getInstance().getStartupConfig().getReleaseMode() == 2) {

            String httpEnv = (String) Config.getValue(SysConfigKey.HTTP_ENVIRONMENT);

            if (("online".equals(httpEnv) || "ot".equals(httpEnv))
                    && (Integer) Config.getValue(DownloadConfigKey.KIDNAP_DO_KIND) == 3
                    && JSONUtils.getInt("url_try_count", downloadModel.getExtras()) < 1) {
                return false;
            }
        }

        NetLogHandler log = httpDownloadRequest.getLog();

        String realMd5 = downloadModel.getDownloadMd5();
        // A blank MD5, or "undefined" in any letter case, leaves nothing to compare, so the file
        // passes.
        if (TextUtils.isEmpty(realMd5) || "undefined".equals(realMd5.toLowerCase())) {
            log.write("当前下载任务没有MD5, 不进行校验:" + realMd5);
            return true;
        }

        File downFile = new File(downloadModel.getFileName());

        //若文件已被删除, 则校验失败
        if (downFile == null || !downFile.exists()) {
            log.write("下载的文件被删除, 校验失败");
            return false;
        }

        // The file is hashed up to eight times: once in Java, once natively, once more in Java
        // after one second, then up to six more times one second apart, stopping at the first
        // case-insensitive match; a full miss costs about seven seconds of sleep.
        String md5 = DownloadUtils.getFileMd5(downFile);
        log.write("java md5 {}", md5);

        if (realMd5.equalsIgnoreCase(md5)) {
            return true;
        }

        //再使用native md5比对
        String fileMd5 = AppNativeHelper.getFileMd5(downFile);
        log.write("native md5 {}", fileMd5);
        if (realMd5.equalsIgnoreCase(fileMd5)) {
            return true;
        }

        if (TextUtils.isEmpty(fileMd5)) {
            UMengEventUtils.onEvent("dev_download_success_md5_JNI_empty");
        }

        sleepOneSecond();
        md5 = DownloadUtils.getFileMd5(downFile);
        log.write("等待一秒后的 java md5 {}", md5);

        if (realMd5.equalsIgnoreCase(md5)) {
            // A match found only on the delayed re-hash is reported with CPU, device name and OS
            // version before the check passes.
            Map<String, String> params = new HashMap<>();
            params.put("cpu", CPUArchAnalzyHelper.analyze());
            params.put("model", (String) Config.getValue(SysConfigKey.DEVICE_NAME));
            params.put("os_v", Build.VERSION.RELEASE);

            UMengEventUtils.onEvent("download_success_md5_check_not_equals2", params);
            return true;
        }

        //需要进行多此比对
        for (int i = 0; i < 6; i++) {
            sleepOneSecond();
            md5 = DownloadUtils.getFileMd5(downFile);
            log.write("等待一秒后的 java md:{}， time:{}", md5, i + 1);

            if (md5.equalsIgnoreCase(realMd5)) {
                return true;
            }
        }

        log.writeMd5(downloadModel, md5, httpDownloadRequest);
        return false;
    }

    /**
     * Restores the interrupt flag instead of dropping it; once the flag is set, each later
     * Thread.sleep throws at once, so the remaining retries run without waiting.
     */
    private static void sleepOneSecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
