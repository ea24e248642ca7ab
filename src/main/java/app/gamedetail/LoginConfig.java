/*
 * Holds the settings an app passes when it initializes the login SDK, and only the nested builder
 * can create one. The values are fixed at build time, except uid and accessToken, which have
 * setters for later updates. The extra map is read by GameCenterResolver for the entry_control
 * key.
 */
package app.gamedetail;

import android.content.pm.ActivityInfo;

import java.util.Map;

public class LoginConfig {
    private String clientID; // 来自登录平台
    private String gameID; // 来自登录平台
    private int orientation; // 横竖屏模式
    private boolean fullScreen = true;
    private String redirectUrl; // 登录平台上对应的地址
    private String uid; // 用户ID
    private String accessToken;
    /**
     * Stored as given rather than copied, so later changes to the caller's map show through
     * getExtra.
     */
    private Map<String, String> extra; // 额外参数配置

    public String getAccessToken() {
        return accessToken;
    }

    public String getClientID() {
        return clientID;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public String getGameID() {
        return gameID;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Private so that instances come only from LoginConfigBuilder.build.
     */
    private LoginConfig(int orientation, String clientID, String redirectUrl, String gameID, boolean fullScreen, Map<String, String> extra) {
        this.orientation = orientation;
        this.clientID = clientID;
        this.redirectUrl = redirectUrl;
        this.gameID = gameID;
        this.fullScreen = fullScreen;
        this.extra = extra;
    }

    public static class LoginConfigBuilder {

        private String redirectUrl;
        private String clientID;
        private String gameID;
        /**
         * Keeps the most recent result; each build call creates a new LoginConfig and overwrites
         * it.
         */
        private LoginConfig builtConfig;
        private Map<String, String> extra;
        private boolean fullScreen = true;
        /**
         * Stays landscape unless setOrientation receives one of the four accepted values.
         */
        private int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        public LoginConfig build() {
            // Without an explicit game id the client id is used, so a build with only setClientID
            // yields gameID equal to clientID.
            if (gameID == null) {
                gameID = clientID;
            }
            builtConfig = new LoginConfig(orientation, clientID, redirectUrl, gameID, fullScreen, extra);
            return builtConfig;
        }

        public LoginConfigBuilder setClientID(String clientID) {
            this.clientID = clientID;
            return this;
        }

        public LoginConfigBuilder setExtra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public LoginConfigBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public LoginConfigBuilder setGameID(String gameID) {
            this.gameID = gameID;
            return this;
        }

        /**
         * 设置横竖屏方向, 只接受 ActivityInfo 里的 LANDSCAPE、PORTRAIT、SENSOR_LANDSCAPE、SENSOR_PORTRAIT, 其他值会被忽略.
         * 缺省为横屏.
         *
         * @param orientation ActivityInfo 里的横竖屏常量
         */
        public LoginConfigBuilder setOrientation(int orientation) {
            // Any other value, for example SCREEN_ORIENTATION_UNSPECIFIED, returns without
            // changing anything, so the previous orientation or the landscape default remains.
            if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE != orientation
                    && ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != orientation
                    && ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE != orientation
                    && ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT != orientation) {
                return this;
            }

            this.orientation = orientation;

            return this;
        }

        public LoginConfigBuilder setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }
    }

}
