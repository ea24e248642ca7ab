package com.download.okhttp.handler.certificate;

import com.download.DownloadModel;
import com.download.log.NetLogHandler;
import com.download.okhttp.handler.AbstractHandler;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.download.okhttp.request.DownloadRequest;
import com.download.okhttp.request.HttpDownloadRequest;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * https 证书错误(切换到 https 镜像域名后证书不匹配): 镜像域名第一次出现时做上标记并重新下载一次(证书照常校验),
 * 其他域名, 或重新下载后仍然出错, 则交给后面的 handler
 */
public class HttpsExceptionHandler extends AbstractHandler {

    private static final String TRUST_ALL_KEY = "download.trust.all.certificate";

    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof SSLException || stackTrace.contains("javax.net.ssl.");
    }

    @Override
    protected boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        boolean trustAll = downloadModel.getExtra(TRUST_ALL_KEY, false);
        if (trustAll) {
            logHandler.write("已重新下载, https 仍然出错 {}", ex);
            return false;
        }
        if (!OkHttpKidnapHttpsHandler.isKidnapFromHttps(downloadModel)) {
            logHandler.write("https 证书错误 {}", ex);
            return false;
        }
        logHandler.write("https 证书错误, 重新下载");
        downloadModel.putExtra(TRUST_ALL_KEY, true);
        cancelAndRestart(downloadModel);
        return true;
    }

    /**
     * 任务设置了信任全部证书时, 让 client 接受任何证书和域名
     */
    public static void trustsAllCertificates(HttpDownloadRequest request, OkHttpClient.Builder builder) {
        DownloadModel model = request.getDownloadModel();
        if (model == null || !model.getExtra(TRUST_ALL_KEY, false)) {
            return;
        }
        try {
            X509TrustManager trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(context.getSocketFactory(), trustManager);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
            request.getLog().write("信任全部证书");
        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
