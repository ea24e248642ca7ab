/*
 * Keeps the shared record of which SimpleVideoPlayer is current, the per-page players by key, and
 * the saved exit progress and address, and it listens for network changes. When the reported
 * network type switches to 999, it tells the current player to start by itself, if that player is
 * on screen, not leaving its page and not playing. MediaPlayerManager reads the current player to
 * route its callbacks.
 */
package com.syroria.lib_video;

import com.framework.manager.network.NetworkStats;
import com.framework.manager.network.NetworkStatusManager;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerManager implements NetworkStatusManager.NetworkChange {


    private static VideoPlayerManager sInstance;
    public SimpleVideoPlayer CURRENT_VIDEO_PLAYER;
    /**
     * Static and starting at -1, so the first report of 999 after start-up counts as a switch.
     */
    private static int lastNetworkType = -1;
    private int gameDetailExitProgress = 0;
    private String gameDetailExitVideoUrl = "";
    public Map<String,SimpleVideoPlayer> mCurPagePlayerMap = new HashMap<String, SimpleVideoPlayer>();


    private VideoPlayerManager() {
        // Registers once, when the single instance is built, so network changes reach this
        // instance.
        NetworkStatusManager.addNetworkChangeListener(this);
    }

    public static VideoPlayerManager getInstance() {
        synchronized (VideoPlayerManager.class) {
            if (sInstance == null) {
                sInstance = new VideoPlayerManager();
            }
        }

        return sInstance;
    }


    public SimpleVideoPlayer getPageCurrentPlayer(String  key) {
        return mCurPagePlayerMap.get(key);
    }

    public void removePageCurrentPlayer(String key) {
        if (mCurPagePlayerMap.get(key) != null){
            mCurPagePlayerMap.remove(key);
        }
    }

    /**
     * Null players are ignored; a second put for the same key replaces the earlier entry.
     */
    public void addPageCurrentPlayer(String key,SimpleVideoPlayer currentVideoPlayer) {

        if (currentVideoPlayer != null){
            mCurPagePlayerMap.put(key,currentVideoPlayer);
        }

    }

    public void setCurrentVideoPlayer(SimpleVideoPlayer currentVideoPlayer) {
        this.CURRENT_VIDEO_PLAYER = currentVideoPlayer;
    }

    /**
     * Package-private; MediaPlayerManager calls it on the main thread when it passes on player
     * events.
     */
    SimpleVideoPlayer getCurrentVideoPlayer() {
        return CURRENT_VIDEO_PLAYER;
    }

    public int getGameDetailExitProgress() {
        return gameDetailExitProgress;
    }

    public void setGameDetailExitProgress(int gameDetailExitProgress) {
        this.gameDetailExitProgress = gameDetailExitProgress;
    }

    public String getGameDetailExitVideoUrl() {
        return gameDetailExitVideoUrl;
    }

    public void setGameDetailExitVideoUrl(String gameDetailExitVideoUrl) {
        this.gameDetailExitVideoUrl = gameDetailExitVideoUrl;
    }

    @Override
    public void change(NetworkStats networkStats) {
        handleNetworkChange(networkStats);
    }

    private void handleNetworkChange(NetworkStats networkStats) {
        int currentNetworkType = networkStats.getNetworkType();
        // Fires only on the change into 999: from -1 to 999 it autoplays, from 999 to 999 it does
        // not. lastNetworkType is updated whether or not the player starts.
        if (lastNetworkType != 999
                && currentNetworkType == 999
                && CURRENT_VIDEO_PLAYER != null
                && CURRENT_VIDEO_PLAYER.isInScreen()
                && !CURRENT_VIDEO_PLAYER.isExitPage()
                && !CURRENT_VIDEO_PLAYER.isPlaying()
        ) {
            CURRENT_VIDEO_PLAYER.autoPlay();
        }
        lastNetworkType = currentNetworkType;
    }
}
