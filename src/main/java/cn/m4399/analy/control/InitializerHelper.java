/*
 * Checks and combines Initializer settings before AnalyticsController uses them. validate throws
 * InitializeException for a missing context, media ID or channel ID, and only logs a warning when
 * READ_PHONE_STATE is not granted. merge builds a fresh Initializer that prefers the values of the
 * new call and falls back to the earlier ones where the new ones count as unset.
 */
package cn.m4399.analy.control;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import cn.m4399.analy.AnalyticsLog2;
import cn.m4399.analy.api.AnalyticsEnv;
import cn.m4399.analy.api.AnalyticsMedia;
import cn.m4399.analy.api.AnalyticsOptions;
import cn.m4399.analy.api.AnalyticsUser;
import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.model.exception.InitializeException;

class InitializerHelper {

    /**
     * Runs on the merged Initializer, so a channel ID given only in an earlier call still passes.
     */
    static void validate(MobileAnalytics.Initializer initializer) {
        if (initializer.getAppContext() == null) {
            throw new InitializeException("arg Context must not be null, please check...");
        }

        // Check mediaId not null
        if (initializer.getMedia().getMediaId() == null || initializer.getMedia().getMediaId().isEmpty()) {
            throw new InitializeException("Config of 'mediaId' must not be null or empty, please check...");
        }

        // Check channelId not null
        if (initializer.getMedia().getChannelId() == null || initializer.getMedia().getChannelId().isEmpty()) {
            throw new InitializeException("Config of 'channelId' must not be null or empty, please check...");
        }

        // Check READ_PHONE_STATE permission
        if (ActivityCompat.checkSelfPermission(initializer.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            AnalyticsLog2.logDebug("warning : permission 'READ_PHONE_STATE' do not grant, some basic property may missing ...");
        }
    }

    static MobileAnalytics.Initializer merge(MobileAnalytics.Initializer preInitializer, MobileAnalytics.Initializer initializer) {
        // On the first call there is nothing to merge, and the new Initializer itself is returned
        // and stored.
        if (preInitializer == null) {
            return initializer;
        }

        AnalyticsOptions prevOptions = preInitializer.getOptions();
        AnalyticsOptions options = initializer.getOptions();

        AnalyticsMedia prevMedia = preInitializer.getMedia();
        AnalyticsMedia media = initializer.getMedia();

        AnalyticsUser prevUser = preInitializer.getUser();
        AnalyticsUser user = initializer.getUser();

        AnalyticsEnv prevEnv = preInitializer.getEnv();
        AnalyticsEnv env = initializer.getEnv();

        // The previous context has been cleared after its initialization, so the new one is used
        return new MobileAnalytics.Initializer(initializer.getAppContext())
                .withUser(new AnalyticsUser()
                        .withVid(user.getVid() == null ? prevUser.getVid() : user.getVid())
                        .withUid(user.getUid() == null ? prevUser.getUid() : user.getUid()))
                .withOptions(new AnalyticsOptions()
                        .withFlushInterval(options.getFlushInterval() == 30000 ? prevOptions.getFlushInterval() : options.getFlushInterval())
                        .withFlushBuffSize(options.getFlushBuffSize() == 100 ? prevOptions.getFlushBuffSize() : options.getFlushBuffSize())
                        .withAutoTrace(options.isAutoTrace())
                        .useDebuggable(options.isDebuggable())
                        .useVerifyVid(options.isVerifyVid())
                        .useMiit(options.isMiit())
                        .useHeartbeat(options.isHeartbeat())
                        .withDialogContextClass(options.getDialogContextClass()))
                .withMedia(new AnalyticsMedia()
                        .withMediaId(prevMedia.getMediaId())
                        .withChannelId(media.getChannelId() == null ? prevMedia.getChannelId() : media.getChannelId()))
                .withEnv(new AnalyticsEnv()
                        .withAppEnv(env.getAppEnv() == null ? prevEnv.getAppEnv() : env.getAppEnv())
                        .withUserAgent(env.getUserAgent() == null ? prevEnv.getUserAgent() : env.getUserAgent()));
    }
}
