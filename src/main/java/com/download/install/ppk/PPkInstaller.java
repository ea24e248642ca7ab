package com.download.install.ppk;

import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.download.PPKModel;
import com.download.install.SlientInstaller;
import com.download.log.NetLogHandler;
import com.download.utils.DownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 资源包（ppk）安装：ppk 是带 obb 数据包的 zip，先解包（状态 15 解包中，14 解包完成，16 解包失败），
 * apk 解到下载文件旁，obb 放到游戏的 obb 目录，然后安装解出的 apk
 */
public class PPkInstaller extends SlientInstaller {

    private File mApkFile;

    public PPkInstaller(DownloadModel downloadModel) {
        super(downloadModel);
    }

    @Override
    protected void onPreInstall() {
        onNext(15);
        DownloadInfoHelper.updateInfo(mDownloadModel);
        try {
            unpack();
            NetLogHandler.writeLog(mDownloadModel, "ppk unpacked, apk: " + mApkFile);
            onNext(14);
            // 解包完成，任务回到待安装
            onNext(4);
        } catch (IOException e) {
            NetLogHandler.writeLog(mDownloadModel, "ppk unpack failed: " + e);
            onNext(16);
        }
        DownloadInfoHelper.updateInfo(mDownloadModel);
        super.onPreInstall();
    }

    @Override
    protected String getApkFilePath() {
        return mApkFile != null ? mApkFile.getAbsolutePath() : super.getApkFilePath();
    }

    private void unpack() throws IOException {
        File ppk = new File(mDownloadModel.getFileName());
        File[] obbDirs = DownloadUtils.createObbDirFromContext(mDownloadModel.getPackageName());
        if (obbDirs == null) {
            throw new IOException("no obb dir");
        }
        File obbDir = obbDirs[0];
        ZipFile zip = new ZipFile(ppk);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("..")) {
                    continue;
                }
                String simpleName = name.substring(name.lastIndexOf('/') + 1);
                File target;
                if (simpleName.endsWith(".apk")) {
                    String path = ppk.getAbsolutePath();
                    int dot = path.lastIndexOf('.');
                    target = new File((dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + ".apk");
                    mApkFile = target;
                } else {
                    target = new File(obbDir, simpleName);
                }
                copy(zip.getInputStream(entry), target);
            }
        } finally {
            zip.close();
        }
        // 单独下载的 obb 移到 obb 目录
        PPKModel ppkModel = mDownloadModel.getPPKModel();
        if (ppkModel != null) {
            for (PPKModel.ObbModel obb : ppkModel.getObbs()) {
                File file = obb.getFilePath() == null ? null : new File(obb.getFilePath());
                if (file != null && file.exists() && !obbDir.equals(file.getParentFile())) {
                    File target = new File(obbDir, file.getName());
                    if (!obbDir.exists() && !obbDir.mkdirs() || !file.renameTo(target)) {
                        throw new IOException("move obb failed " + file);
                    }
                    obb.setFilePath(target.getAbsolutePath());
                }
            }
        }
        if (mApkFile == null) {
            throw new IOException("no apk in " + ppk);
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs failed " + parent);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            DownloadUtils.closeSilent(in, out);
        }
    }
}
