/*
 * Static helpers for the download code. They cover host-to-IP resolution with a per-network cache,
 * IPv4 and IPv6 validation, target file naming, MD5 hex digests, gzip plus Base64 text packing,
 * OBB directory creation and storage diagnostics. parseIp and bulidFileNameAndCheckExist are
 * synchronized on the class, so their cache access and name checks are serialized across threads.
 * Two methods reset a DownloadModel: one restarts it as an OKHttpPiece download, and the other
 * only clears its sizes and tasks extra. compress and uncompress are inverses, and each falls back
 * to "" when a step fails.
 */
package com.download.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Base64;

import com.download.DownloadImplType;
import com.download.DownloadModel;
import com.download.DownloadRequestHelper;
import com.download.log.NetLogHandler;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.storage.StorageManager;
import com.framework.manager.storage.StorageVolume;
import com.framework.utils.AH;
import com.framework.utils.FileUtils;
import com.framework.utils.NetUtils;
import com.framework.utils.RefInvoker;
import com.framework.utils.UMengEventUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

@SuppressWarnings("all")
public class DownloadUtils {
    /**
     * Maps "<network type name>:<original url>" to a resolved IP. In the shown code it is read and
     * written only inside synchronized parseIp.
     */
    private static ArrayMap<String, String> ipCache = new ArrayMap<>();
    private static final Pattern ipv4Pattern = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");
    private static final Pattern ipv6FullPattern = Pattern.compile(
            "^(?:[0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$");
    /**
     * Matches addresses that contain one "::" with optional groups on either side, such as
     * "fe80::1" or a bare "::".
     */
    private static final Pattern ipv6CompressedPattern = Pattern.compile(
            "^((?:[0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((?:([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$");
    /**
     * Consulted only when there are exactly seven colons and the full form failed. It accepts "::"
     * followed by six groups, or six groups followed by "::".
     */
    private static final Pattern ipv6EdgePattern = Pattern.compile(
            "^(::(?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5})|((?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5}::)$");


    /**
     * A cached IP is returned even outside the "online" and "ot" environments. Uncached lookups
     * are done only in those two environments, and any other gets "". Only non-empty results are
     * cached, so a failed lookup is retried on the next call.
     */
    synchronized public static String parseIp(String url) {
        if (ipCache == null) {
            ipCache = new ArrayMap<>();
        }
        // The key includes the current network type, so each network type keeps its own entry
        // instead of reusing an address resolved on another.
        String key = NetworkStatusManager.getCurrentNetwork().getNetworkTypeName() + ":" + url;
        if (ipCache.containsKey(key)) {
            return ipCache.get(key);
        }
        String HTTPEnvironment = (String) Config.getValue(SysConfigKey.HTTP_ENVIRONMENT);
        if (!"online".equals(HTTPEnvironment) && !"ot".equals(HTTPEnvironment)) {
            return "";
        }
        String https = "https://";
        if (url.startsWith(https)) {
            url = url.replace(https, "");
        } else {
            url = url.replace("http://", "");
        }
        String ip = NetUtils.getInetAddress(url.split("/")[0]);
        if (TextUtils.isEmpty(ip)) {
            UMengEventUtils.onEvent("url_serverip_empty");
            // The fallback takes the address of a TCP connection to port 80. Both the empty first
            // lookup and a fallback success are counted as analytics events.
            ip = resolveIpBySocket(url.split("/")[0]);
            if (!TextUtils.isEmpty(ip)) {
                UMengEventUtils.onEvent("url_serverip_by_socket");
            }
        }

        if (!TextUtils.isEmpty(ip)) {
            try {
                // If the put fails, the exception is logged and the IP is still returned, just
                // uncached.
                ipCache.put(key, ip);
            } catch (Exception e) {
                Timber.e(e);
            }
            return ip;
        }
        return "";
    }

    /**
     * Returns the address the socket connected to, or "" if resolution fails or the connection is
     * not made within one second. The socket is closed on both paths.
     */
    private static String resolveIpBySocket(String hostname) {
        Socket s = null;
        try {
            s = new Socket();
            s.connect(new InetSocketAddress(hostname, 80), 1000);
            return s.getInetAddress().getHostAddress();
        } catch (Exception e) {
            Timber.d("Error while closing socket.", e);
            return "";
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (Exception e) {
                    Timber.d("Error while closing socket.", e);
                }
            }
        }
    }

    /**
     * Renders the printed stack trace, including its causes, into one string. Null input gives "".
     */
    public static String buildStackTrace(Throwable ex) {
        if (ex == null) {
            return "";
        }
        try {
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            ex.printStackTrace(pw);
            pw.close();
            String strTrace = writer.toString();
            return strTrace;
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }


    /**
     * Maps three MIME types to extensions and otherwise returns the type itself as the extension.
     * A null type throws NullPointerException, because switching on a null String throws.
     */
    public static String paseFileExtension(final String contentType) {
        switch (contentType) {
            case "application/ppk":
                return "ppk";
            case "application/vnd.android.package-archive":
                return "apk";
            case "application/zip":
                return "zip";
        }
        return contentType;
    }

    /**
     * Builds "<dir>/<prefix>.<ext>", using a "temp" name built from mixed clock values when there
     * is no prefix. If that file exists, a nanoTime suffix is added, so "/d/game.apk" becomes, for
     * example, "/d/game-123456789.apk".
     */
    synchronized public static String bulidFileNameAndCheckExist(String fileDir, String filePreName, String contentType) {

        if (TextUtils.isEmpty(filePreName)) {
            filePreName = "temp" + (System.currentTimeMillis() ^ System.nanoTime());
        }
        String extention = paseFileExtension(contentType);

        String fullName = fileDir + File.separator + filePreName + "." + extention;
        File file = new File(fullName);
        if (file.exists()) {
            fullName = fileDir + File.separator + filePreName + "-" + System.nanoTime() + "." + extention;

        }
        return fullName;
    }

    /**
     * 获取字节数组的MD5
     */
    public static String getDataMd5(byte[] data) {
        // Null data gives "". A digest failure also gives "" after being logged.
        if (data == null) {
            return "";
        }

        String mdString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data, 0, data.length);
            mdString = toHex(md.digest());
        } catch (Exception e) {
            NetLogHandler.writeLog("java md5 error {}", e);
        }

        return mdString;
    }

    public static String getFileMd5(File file) {
        // A missing file gives "". The file is hashed in 8 KB chunks, so it never has to be held
        // in memory whole.
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        String mdString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);

            int readed = 0;
            byte[] b = new byte[8192];
            // read returns -1 at end of file, which ends the loop.
            while ((readed = in.read(b)) > 0) {
                md.update(b, 0, readed);
            }

            mdString = toHex(md.digest());
        } catch (Exception e) {
            NetLogHandler.writeLog("java md5 error {}", e);
        } finally {
            DownloadUtils.closeSilent(in);
        }

        return mdString;
    }

    /**
     * Turns each byte into two lowercase hex digits, high nibble first, so a 16-byte MD5 becomes a
     * 32-character string.
     */
    private static String toHex(byte[] digest) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int length = digest.length;
        char[] buf = new char[length << 1];

        for (int i = 0, j = 0; i < length; i++) {
            // The mask discards sign extension. Byte 0xAB is promoted to 0xFFFFFFAB, masked to
            // 0xA0 and shifted to 10, which selects 'a'.
            buf[j++] = hexChars[(0xF0 & digest[i]) >>> 4];
            buf[j++] = hexChars[0x0F & digest[i]];
        }
        return new String(buf);
    }

    /**
     * Closes each non-null argument and ignores any IOException. Runtime exceptions thrown by
     * close still propagate.
     */
    public static void closeSilent(Closeable... ioArr) {
        if (ioArr == null) {
            return;
        }
        for (Closeable closeable : ioArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static File[] createObbDirFromContext(String packageName) {
        final Application ctx = AH.getApplication();

        File[] dirs;
        // The multi-volume getObbDirs call is used only above KitKat. Older releases fall back to
        // the single primary OBB directory.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            dirs = ctx.getObbDirs();
        } else {
            dirs = new File[]{ctx.getObbDir()};
        }
        if (dirs == null) {
            return null;
        }

        List<File> fileResult = new ArrayList<>();
        for (int i = 0, len = dirs.length; i < len; i++) {
            File file = dirs[i];
            if (file != null)
                fileResult.add(new File(file.getParent(), packageName));
        }

        if (fileResult.isEmpty()) {
            return null;
        }

        File[] result = new File[fileResult.size()];
        for (int i = 0, len = fileResult.size(); i < len; i++) {
            result[i] = fileResult.get(i);
        }
        // create dirs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The hidden method's name differs from Android N on. Its return value is not used, so
            // the returned array holds every computed path whether or not creation succeeded.
            RefInvoker.invoke(ctx.getBaseContext(), "ensureExternalDirsExistOrFilter", new Class[]{File[].class}, new Object[]{result});
        } else {
            RefInvoker.invoke(ctx.getBaseContext(), "ensureDirsExistOrFilter", new Class[]{File[].class}, new Object[]{result});
        }
        return result;
    }


    /**
     * Builds a diagnostic text: the volume count, each non-null volume's toString, then the output
     * of df -h and df -i run as shell commands.
     */
    public static String getStorageInfo() {
        final List<StorageVolume> volumes = StorageManager.getStorageVolumes();

        if (volumes == null) {
            return "StorageManager.getStorageVolumes() return null";
        }

        final StringBuilder builder = new StringBuilder(volumes.size() * 80);
        builder.append("StorageVolume num : ");
        builder.append(volumes.size());
        builder.append("\n");
        for (StorageVolume volume : volumes) {
            if (volume == null)
                continue;

            builder.append(volume.toString());
            builder.append("\n");
        }
        builder.append("df -h \n" + CommandUtil.execAndRead("df -h"));
        builder.append("df -i \n" + CommandUtil.execAndRead("df -i"));
        return builder.toString();
    }

    /**
     * 将下载类型切换到OKHttp分片下载, 并重新发起请求
     */
    public static void convertToOKHttpDownload(DownloadModel model) {
        //清空部分信息, 然后开始启动
        model.setCurrentBytes(0);
        // Progress, files on disk and the "download.tasks.key" extra are cleared before the type
        // switch, so the new request starts from zero instead of resuming old data.
        model.deleteFiles();
        model.putExtra("download.tasks.key", null);
        model.setDownloadImplType(DownloadImplType.OKHttpPiece);
        // The running task is cancelled before the model is submitted again through
        // DownloadRequestHelper.
        model.cancel();
        DownloadRequestHelper.request(model);
    }

    /**
     * A null input throws, because the matcher rejects null.
     */
    public static boolean isValidIp(String input) {
        return isIPv4Address(input) || isIPv6Address(input);
    }

    public static boolean isIPv4Address(String input) {
        return ipv4Pattern.matcher(input).matches();
    }

    public static boolean isIPv6Address(String input) {
        // The colon count routes the input. More than seven colons can never be valid, and seven
        // colons that fail the full form must have "::" at an edge. Fewer colons go to the
        // compressed pattern; "2001:db8::1" has four colons and matches there.
        int maxColonNum = 0;
        for (int index = 0; index < input.length(); index++) {
            if (input.charAt(index) == ':') {
                ++maxColonNum;
            }
        }
        if (maxColonNum > 7)
            return false;

        if (ipv6FullPattern.matcher(input).matches()) {
            return true;
        }

        if (maxColonNum == 7) {
            return ipv6EdgePattern.matcher(input).matches();
        }
        return ipv6CompressedPattern.matcher(input).matches();
    }

    /**
     * Resets total and current bytes and clears the tasks extra. Unlike convertToOKHttpDownload,
     * it neither deletes files nor restarts the download.
     */
    public static void clearDownloadInfo(DownloadModel model) {
        NetLogHandler.writeLog("OTHER类型的下载, 切换DNS是清空下载任务, 进度, 大小等信息");
        model.setTotalBytes(0L);
        model.setCurrentBytes(0);
        model.putExtra("download.tasks.key", null, true);
    }

    /**
     * Encodes UTF-8 text as gzip and then as Base64 DEFAULT, which wraps long output across lines.
     * If gzip fails, the empty array encodes to "".
     */
    public static String compress(String content) {
        String base64Data = "";
        try {
            final byte[] compressBytes = compressGZIP(content.getBytes("UTF-8"));
            base64Data = Base64.encodeToString(compressBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        return base64Data;
    }

    public static byte[] compressGZIP(final byte[] data) {
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(data);
            // Closing the gzip stream before reading the buffer writes the remaining compressed
            // data and the gzip trailer; read earlier, the bytes would be incomplete. The later
            // closeSilent is then a second close.
            gzip.close();
            return baos.toByteArray();
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            FileUtils.closeSilent(gzip);
        }
        return new byte[0];
    }

    /**
     * Inflates the gzip bytes fully into memory. Corrupt or non-gzip data is logged and yields an
     * empty array, which uncompress turns into "".
     */
    public static byte[] uncompressGZIP(final byte[] data) {
        GZIPInputStream ungzip = null;
        try {
            ungzip = new GZIPInputStream(new ByteArrayInputStream(data));
            final byte[] buf = new byte[8196];
            int n = 0;
            final ByteArrayOutputStream outputByte = new ByteArrayOutputStream();
            while ((n = ungzip.read(buf)) != -1) {
                outputByte.write(buf, 0, n);
            }
            return outputByte.toByteArray();
        } catch (Throwable t) {
            Timber.e(t);
        } finally {
            FileUtils.closeSilent(ungzip);
        }
        return new byte[0];
    }

    public static String uncompress(String base64Data) {
        String content = "";
        try {
            // Only UnsupportedEncodingException is caught here, so invalid Base64 input lets
            // Base64.decode's IllegalArgumentException reach the caller.
            final byte[] base64bytes = Base64.decode(base64Data, Base64.DEFAULT);
            content = new String(uncompressGZIP(base64bytes), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        return content;
    }
}
