/*
 * Info-row model built on GameDownloadModel. It adds a play count, advertisement and video flags,
 * and the rate with its recommend bucket. GameDetailModel sets all of these through the setters
 * after parsing.
 */
package app.gamedetail;

import com.syroria.lib_virtualApp.GameDownloadModel;

public class GameInfoModel extends GameDownloadModel {

    /**
     * These are the bucket ids for recommendType. GameDetailModel maps a rate up to 40 to 0, up to
     * 60 to 1, up to 80 to 2 and anything higher to 3.
     */
    public static final int RECOMMEND_TYPE_TEXT0 = 0;
    public static final int RECOMMEND_TYPE_TEXT1 = 1;
    public static final int RECOMMEND_TYPE_TEXT2 = 2;
    public static final int RECOMMEND_TYPE_TEXT3 = 3;

    private long playerNum;
    private boolean hasAdvertise;
    private boolean hasVideo = false;

    /**
     * Defaults to 0 here, but GameDetailModel passes -1 when the response has no rate.
     */
    private int recommendType;
    private int recommendValue;

    @Override
    public void clear() {
        // Resets only playerNum, hasAdvertise and hasVideo. recommendType and recommendValue keep
        // their values.
        playerNum = 0;
        hasAdvertise = false;
        hasVideo = false;
    }

    public boolean isHasAdvertise() {
        return hasAdvertise;
    }

    public void setIsHasAdvertise(boolean hasAdvertise) {
        this.hasAdvertise = hasAdvertise;
    }

    public long getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(long playerNum) {
        this.playerNum = playerNum;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setIsHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setRecommendType(int type) {
        recommendType = type;
    }

    public void setRecommendValue(int value) {
        recommendValue = value;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public int getRecommendValue() {
        return recommendValue;
    }

}
