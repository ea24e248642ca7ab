/*
 * Decides whether a failed download may retry with another resolver and, if so, advances its retry
 * state. deploy first asks allowChangeDns, then clears the shared HttpDns cache and steps two
 * counters kept in the model's extras. The DNS type cycles through the DnsType codes, and each
 * time it wraps, the HostKind moves to the next enabled kind, whose HostChanger rewrites the
 * model's URL. HttpDns reads the stored DNS type on its next load.
 */
package com.download.okhttp.dns;

import android.text.TextUtils;

import com.download.DownloadConfigKey;
import com.download.DownloadModel;
import com.download.okhttp.kidnaps.OkHttpKidnapHttpsHandler;
import com.framework.config.Config;
import com.framework.config.SysConfigKey;

/**
 * 媒体类型的资源和测试环境不切换dns
 *
 * 如果这次不能切dns，或者所有host类型都已切换过，返回false，否则返回true
 * 所有的host切换都通过 {@link OkHttpKidnapHttpsHandler} 来执行
 */
public class DnsKidnapTuner {

    public static boolean allowChangeDns(DownloadModel model) {

        //媒体文件 视频，图片，音频等就不走dns
        String url = model.getDownloadUrl();
        // A null or empty URL never switches DNS.
        if (TextUtils.isEmpty(url)) return false;
        url = url.toLowerCase();
        // Matched against the end of the whole lowercased URL, so "a.MP4" counts as media.
        String[] suffixArr = {"mp4", "png", "gif", "jpeg", "jpg", "opus", "ogg"};
        for (String suffix : suffixArr) {
            if (url.endsWith(suffix)) {
                return false;
            }
        }
        String[] prefixArr = {};

        for (String prefix : prefixArr) {
            if (url.startsWith(prefix)) {
                return false;
            }
        }

        // contains is used, so "image/png" and "text/html" both match; an empty MIME type skips
        // this check.
        String mimeType = model.getMimeType();
        if (!TextUtils.isEmpty(mimeType)) {
            mimeType = mimeType.toLowerCase();
            String[] containsArr = {"text", "image", "video", "audio"};
            for (String contain : containsArr) {
                if (mimeType.contains(contain)) {
                    return false;
                }
            }
        }

        // Any environment value other than "test" or "t2", including null, allows switching.
        Object environment = Config.getValue(SysConfigKey.HTTP_ENVIRONMENT);
        return !"test".equals(environment) && !"t2".equals(environment);
    }

    public static boolean deploy(HttpDns httpDns, DownloadModel model) {
        if (httpDns == null || model == null) return false;
        boolean allowChange = allowChangeDns(model);
        if (!allowChange) {
            return false;
        }
        // The cache is static, so results for every host are dropped and the next lookup resolves
        // with the newly stored DNS type.
        httpDns.clearCache();

        int hostKindValue = model.getExtra("download.dns.kidnap.host.key", HostKind.DefaultHost.getValue());

        int lastDnsType = model.getExtra("download.open.http.dns", DnsType.LocalDns.getValue());
        // With no extras stored, successive calls store 1, then 2; the third computes 3, equal to
        // the DnsType count, so it wraps to 0 and advances the host kind.
        int nextDnsType = lastDnsType +1;
        boolean hasNext = true;
        if(nextDnsType>=DnsType.values().length){
            nextDnsType = DnsType.LocalDns.getValue();
            // Skips disabled kinds, stopping at the first enabled one or at 3; with EnableBakHost
            // disabled, leaving EnableHTTPS goes 1, 2, 3 and ends the cycle.
            do{
                hostKindValue++;
            }while(!HostKind.enable(hostKindValue)&&hostKindValue<HostKind.values().length);
            // Past the last kind, hasNext is false and the state resets to DefaultHost, whose
            // changer then runs, so a later deploy starts the cycle again.
            if(hostKindValue>=HostKind.values().length){
                hasNext = false;
                hostKindValue = HostKind.DefaultHost.getValue();
            }
            HostKind hostKind = HostKind.valueOf(hostKindValue);
            if(hostKind!=null){
                hostKind.getHostChanger().changeHost(model);
            }
        }
        // Written even when hasNext is false, which is what makes the reset take effect.
        model.putExtra("download.dns.kidnap.host.key",hostKindValue);
        model.putExtra("download.open.http.dns",nextDnsType);
        return hasNext;
    }


    public enum HostKind {
        DefaultHost(0, new HostChanger() {
            @Override
            public void changeHost(DownloadModel model) {
                OkHttpKidnapHttpsHandler.kidnapChangeOriginalUrl(model);
            }
        }), EnableHTTPS(1, new HostChanger() {
            @Override
            public void changeHost(DownloadModel model) {
                OkHttpKidnapHttpsHandler.kidnapFromHttps(model);
            }
        }), EnableBakHost(2, new HostChanger() {
            @Override
            public void changeHost(DownloadModel model) {
                OkHttpKidnapHttpsHandler.kidnapChangeBakHost(model);
            }
        });
        private int mValue = 0;
        HostChanger mHostChanger;

        HostKind(int value, HostChanger hostChanger) {
            mValue = value;
            mHostChanger = hostChanger;
        }

        /**
         * Overloads the built-in valueOf(String); unknown values give null, which deploy checks
         * before calling the changer.
         */
        public static HostKind valueOf(int value) {
            switch (value) {
                case 0:
                    return DefaultHost;
                case 1:
                    return EnableHTTPS;
                case 2:
                    return EnableBakHost;
            }
            return null;
        }

        @Override
        public String toString() {
            switch (mValue) {
                case 0:
                    return "DefaultHost";
                case 1:
                    return "EnableHTTPS";
                case 2:
                    return "EnableBakHost";
            }
            return "";
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Kinds 0 and 1 are always enabled, kind 2 follows the DOWNLOAD_ENABLE_BAK_HOST config
         * flag, and any other value is disabled.
         */
        public static boolean enable(int value) {
            switch (value) {
                case 0:
                    return true;
                case 1:
                    return true;
                case 2:
                    return (Boolean) Config.getValue(DownloadConfigKey.DOWNLOAD_ENABLE_BAK_HOST);
            }
            return false;
        }

        public HostChanger getHostChanger() {
            return mHostChanger;
        }

    }

    public interface HostChanger {
        void changeHost(DownloadModel model);
    }
}
