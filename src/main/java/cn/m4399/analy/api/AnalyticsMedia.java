/*
 * Holds the media ID and channel ID, which start as null, with chained setters; InitializerHelper
 * rejects a null or empty value for either before the SDK is set up.
 */
package cn.m4399.analy.api;

public final class AnalyticsMedia {
    private String mediaId;
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public AnalyticsMedia withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public AnalyticsMedia withMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }
}
