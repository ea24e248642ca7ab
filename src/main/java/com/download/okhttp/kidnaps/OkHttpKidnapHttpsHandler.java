/*
 * Detects when a download's HEAD response should be treated as hijacked and, if so, moves the
 * session's main URL and each OBB URL onto another host. The first URL seen is kept in
 * 'download.original.url' extras so it can be restored later. checkKidnap makes the decision,
 * resets the session's progress, calls kidnapFromHttps and throws KidnapException so the current
 * attempt stops. kidnapFromHttps moves to a random 8-character subdomain of MYSITERES and bumps
 * 'url_try_count', kidnapChangeBakHost moves to BACKUP_DOMAIN, and kidnapChangeOriginalUrl puts
 * the saved URLs back. Each public rewrite also patches matching entries in the
 * 'download.tasks.key' task array and persists the session through DownloadInfoHelper.updateInfo.
 */
package com.download.okhttp.kidnaps;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.DownloadInfoHelper;
import com.download.DownloadModel;
import com.download.PPKModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.HeadResponse;
import com.download.okhttp.request.HttpDownloadRequest;
import com.download.utils.DownloadUtils;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.framework.swapper.ApplicationSwapper;
import com.framework.swapper.interfaces.IStartupConfig;
import com.framework.utils.JSONUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class OkHttpKidnapHttpsHandler {

    // 兜底域名
    public static final String BACKUP_DOMAIN = "backup.cdn.example";
    public static final String MYSITERES = ".mirror.example";

    /**
     * 检测是绑架
     *
     * @param request         请求对象
     * @param headResponse    请求返回
     * @param downloadSession 下载对象
     * @throws IOException 绑架IO异常
     */
    public static void checkKidnap(HttpDownloadRequest request, HeadResponse headResponse, DownloadModel downloadSession) throws IOException {
        // A missing request or response is not treated as a hijack, and the session is left
        // untouched.
        if (request == null || headResponse == null) {
            return;
        }

        boolean isKindnaps = false;
        IStartupConfig app = ApplicationSwapper.getInstance().getStartupConfig();

        // The response's own hijack flag only counts when the startup config's default environment
        // is "online".
        boolean isDebug = app.getDefaultEnv().equals("online");
        if (isDebug && headResponse.isKidnaps()) {
            isKindnaps = true;
        }

        // In release mode 2 the hijack path is forced, whatever the response says, when the HTTP
        // environment is online or ot, KIDNAP_DO_KIND is 2 and fewer than two URL switches were
        // made. Because kidnapFromHttps increments url_try_count, this forces at most two rewrites
        // (counts 0 and 1).
        if (app.getReleaseMode() == 2) {
            String env = Config.getValue(SysConfigKey.HTTP_ENVIRONMENT);
            boolean isOT = "online".equals(env) || "ot".equals(env);

            boolean isPH = Config.<Integer>getValue(DownloadConfigKey.KIDNAP_DO_KIND) == 2;

            if (isOT && isPH && JSONUtils.getInt("url_try_count", downloadSession.getExtras()) < 2) {
                isKindnaps = true;
            }

        }

        if (isKindnaps) {
            NetLogHandler logHandler = request.getLog();
            if (logHandler != null) {
                logHandler.onUrlKidnap(downloadSession, headResponse.getResponse());
            }

            // Progress and ETag are reset before the URL changes, so the attempt on the new host
            // starts from byte 0 instead of resuming data from the host taken as hijacked.
            downloadSession.addNumFailed();
            downloadSession.setCurrentBytes(0);
            downloadSession.setHeaderETag("");
            downloadSession.setStatus(1);

            // 劫持处理
            kidnapFromHttps(downloadSession);
            // Thrown only after the session has been rewritten and saved, so the current attempt
            // stops while the session already holds the new URL.
            throw new KidnapException("current download is kidnap");
        }
    }

    /**
     * Restores the main URL and each OBB URL saved by kidnapFromHttps, kidnapChangeBakHost or
     * redirectObbHosts. Only entries that have a saved value are restored, and the saved extras
     * stay in place.
     */
    public static void kidnapChangeOriginalUrl(DownloadModel downloadSession) {
        if (downloadSession == null)
            return;

        String keyOriginalUrl = "download.original.url";
        String originalUrl = downloadSession.getExtra(keyOriginalUrl, "");
        if (!TextUtils.isEmpty(originalUrl)) {
            // The task array still holds the current, rewritten URL, so tasks are matched on that
            // value before the session URL is replaced.
            String jsonUrl = downloadSession.getDownloadUrl();
            updateTaskUrls(downloadSession, jsonUrl, originalUrl);
            downloadSession.setDownloadUrl(originalUrl);
        }

        PPKModel model = downloadSession.getPPKModel();
        if (model != null) {
            List<PPKModel.ObbModel> obbs = model.getObbs();

            JSONArray array = model.getObbJson();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = JSONUtils.getJSONObject(i, array);
                    // OBB backups are keyed by their index in the OBB JSON array, so restoring
                    // relies on the array keeping the order it had when redirectObbHosts saved
                    // them.
                    String key = "download.original.url.obb." + i;
                    String url = downloadSession.getExtra(key, "");

                    if (TextUtils.isEmpty(url))
                        continue;

                    // OBB处理
                    String backDownloadUrl = JSONUtils.getString("url", jo);
                    JSONUtils.putObject("url", url, jo);
                    // The JSON array drives the loop; the OBB model list is only updated where it
                    // has an entry at the same index.
                    if (obbs != null && i < obbs.size()) {
                        obbs.get(i).setDownloadUrl(url);
                    }
                    updateTaskUrls(downloadSession, backDownloadUrl, url);
                }
            }
        }

        DownloadInfoHelper.updateInfo(downloadSession);
    }

    /**
     * Switches to a fresh random host under MYSITERES. The original URL is saved only when nothing
     * is stored yet, so after several hijacks it still points to the first URL and not to an
     * earlier mirror host.
     */
    public static void kidnapFromHttps(DownloadModel downloadSession) {
        if (downloadSession == null)
            return;


        // 清理信息
        if (downloadSession.getSource() == -1) {
            DownloadUtils.clearDownloadInfo(downloadSession);
        }

        // 保留旧链信息
        String keyOriginalUrl = "download.original.url";

        String oldJsonUrl = downloadSession.getDownloadUrl();

        String originalUrl = downloadSession.getExtra(keyOriginalUrl, "");
        if (TextUtils.isEmpty(originalUrl)) {
            downloadSession.putExtra(keyOriginalUrl, oldJsonUrl);
        }

        // Example: if randomPrefix yields "k3x9q0ab", the host becomes "k3x9q0ab.mirror.example".
        // The same host is used for the main URL and for every OBB.
        String host = randomPrefix() + MYSITERES;
        String newJsonUrl = replaceHost(oldJsonUrl, host);

        // 更新后台下载的URL
        updateTaskUrls(downloadSession, oldJsonUrl, newJsonUrl);
        downloadSession.setDownloadUrl(newJsonUrl);

        redirectObbHosts(downloadSession, host);

        DownloadInfoHelper.updateInfo(downloadSession);

        // Counts URL switches. Once the count reaches 2, checkKidnap stops forcing the hijack
        // path.
        downloadSession.putExtra("url_try_count", JSONUtils.getInt("url_try_count", downloadSession.getExtras()) + 1);
    }

    /**
     * Moves the main and OBB URLs onto BACKUP_DOMAIN, saving the originals the same way
     * kidnapFromHttps does but leaving url_try_count unchanged. Here newJsonUrl holds the current
     * URL and oldJsonUrl holds the rewritten one.
     */
    public static void kidnapChangeBakHost(DownloadModel downloadSession) {
        if (downloadSession == null)
            return;

        // 保留旧链信息
        String keyOriginalUrl = "download.original.url";

        String newJsonUrl = downloadSession.getDownloadUrl();

        String originalUrl = downloadSession.getExtra(keyOriginalUrl, "");
        if (TextUtils.isEmpty(originalUrl)) {
            downloadSession.putExtra(keyOriginalUrl, newJsonUrl);
        }

        String oldJsonUrl = replaceHost(newJsonUrl, BACKUP_DOMAIN);

        // 更新后台下载的URL
        updateTaskUrls(downloadSession, newJsonUrl, oldJsonUrl);
        downloadSession.setDownloadUrl(oldJsonUrl);

        redirectObbHosts(downloadSession, BACKUP_DOMAIN);

        DownloadInfoHelper.updateInfo(downloadSession);
    }

    /**
     * For each OBB entry, rewrites the JSON 'url', the matching ObbModel and any equal task URL
     * onto the given host. The pre-rewrite URL is saved under download.original.url.obb.<index>
     * only the first time.
     */
    private static void redirectObbHosts(DownloadModel downloadSession, String host) {
        PPKModel model = downloadSession.getPPKModel();
        if (model == null)
            return;
        // 保留旧链信息
        List<PPKModel.ObbModel> obbs = model.getObbs();

        JSONArray array = model.getObbJson();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = JSONUtils.getJSONObject(i, array);

                // OBB处理
                String backDownloadUrl = JSONUtils.getString("url", jo);
                String key = "download.original.url.obb." + i;
                String obbBackUpUrl = downloadSession.getExtra(key, "");

                if (TextUtils.isEmpty(obbBackUpUrl))
                    downloadSession.putExtra(key, backDownloadUrl);

                String newDownloadUrl = replaceHost(backDownloadUrl, host);
                JSONUtils.putObject("url", newDownloadUrl, jo);
                if (obbs != null && i < obbs.size()) {
                    obbs.get(i).setDownloadUrl(newDownloadUrl);
                }
                updateTaskUrls(downloadSession, backDownloadUrl, newDownloadUrl);
            }
        }
    }

    @NonNull
    private static String replaceHost(String url, String host) {
        if (url.startsWith("http:")) {
            url = url.replace("http:", "https:");
        }

        Pattern pattern = Pattern.compile("(\\w*)://(.*?)/.*");
        Matcher matcher = pattern.matcher(url);

        String oldHost = "";
        if (matcher.matches()) {
            oldHost = matcher.group(2);
        }

        url = url.replace(oldHost, host);
        return url;
    }

    /**
     * Rewrites the downloadUrl of each task in 'download.tasks.key' that exactly equals oldUrl and
     * leaves the other tasks alone. Nothing is persisted here; the callers save the session
     * afterwards.
     */
    private static void updateTaskUrls(DownloadModel downloadSession, String oldUrl, String newUrl) {
        JSONArray array = (JSONArray) downloadSession.getExtra("download.tasks.key");
        if (array == null || array.length() <= 0) {
            return;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = JSONUtils.getJSONObject(i, array);
            String url = JSONUtils.getString("downloadUrl", jsonObject);
            if (oldUrl.equals(url)) {
                JSONUtils.putObject("downloadUrl", newUrl, jsonObject);
            }
        }
    }

    /**
     * Returns true when the current URL starts with https and contains MYSITERES, which is the
     * shape kidnapFromHttps produces. A null session or an empty URL is also reported as true.
     */
    public static boolean isKidnapFromHttps(DownloadModel downloadSession) {
        if (downloadSession == null)
            return true;
        String url = downloadSession.getDownloadUrl();
        if (TextUtils.isEmpty(url))
            return true;
        if (!url.startsWith("https") || !url.contains(MYSITERES)) {
            return false;
        }

        return true;
    }

    /**
     * Builds an 8-character string from 26 lowercase letters and 10 digits. nextFloat is below 1,
     * so the index stays within 0..35.
     */
    private static String randomPrefix() {
        StringBuilder out = new StringBuilder();
        String all = "abcdefghijklmnopqrstuvwxyz1234567890";

        {
            Random rnd = new Random();
            while (out.length() < 8) {
                int index = (int) (rnd.nextFloat() * all.length());
                out.append(all.charAt(index));
            }
        }
        return out.toString();
    }
}
