/*
 * Reacts to a 404 on the download URL. With local DNS, the default host and DnsKidnapTuner's
 * consent, it switches once to ALDns and the HTTPS host and restarts; otherwise it flags the file
 * as missing, resets DNS to local and cancels with status 7.
 */
package com.download.okhttp.handler;

import com.download.DownloadModel;
import com.download.exception.ServerFileNotFoundException;
import com.download.log.NetLogHandler;
import com.download.okhttp.dns.DnsKidnapTuner;
import com.download.okhttp.dns.DnsType;
import com.download.okhttp.request.DownloadRequest;

/**
 * 处理下载地址 404, 这个异常由 {@link com.download.okhttp.interceptor.ErrorCodeInterceptor} 抛出
 */
public class ServerFileNotFoundHandler extends AbstractHandler {
    @Override
    protected boolean match(Throwable ex, String stackTrace) {
        return ex instanceof ServerFileNotFoundException;

    }

    @Override
    protected boolean handle(DownloadRequest request, DownloadModel downloadModel, NetLogHandler logHandler, Throwable ex) {
        // Missing extras default to the values that permit the switch, so a first 404 on a fresh
        // model takes the retry branch when allowChangeDns agrees.
        int dnsKidnap = downloadModel.getExtra("download.dns.kidnap.host.key", DnsKidnapTuner.HostKind.DefaultHost.getValue());
        int dnsType = downloadModel.getExtra("download.open.http.dns", DnsType.LocalDns.getValue());

        if (dnsType == DnsType.LocalDns.getValue()
                && dnsKidnap == DnsKidnapTuner.HostKind.DefaultHost.getValue()
                && DnsKidnapTuner.allowChangeDns(downloadModel)) {
            // 仅在 LocalDns 且默认域名时切换一次, 改为 ALDns 和 Https 域名
            logHandler.write("下载地址404, 当前为LocalDns 进行一次dns切换, 切换为 DnsType.ALDns 和 Https域名");
            // The next 404 then sees ALDns and falls to the else branch, which limits the switch
            // to one try.
            downloadModel.putExtra("download.open.http.dns", DnsType.ALDns.getValue());
            DnsKidnapTuner.HostKind.EnableHTTPS.getHostChanger().changeHost(downloadModel);
            this.cancelAndRestart(downloadModel);
        } else {
            logHandler.write("下载地址404 当前DNS 为 {}, 不进行dns切换, 直接显示网络错误", DnsType.valueOf(dnsType));
            downloadModel.putExtra("download.server.file.not.found", true, true);
            downloadModel.putExtra("download.open.http.dns", DnsType.LocalDns.getValue());
            downloadModel.setStatus(7);
            downloadModel.cancel();
        }
        return true;
    }
}
