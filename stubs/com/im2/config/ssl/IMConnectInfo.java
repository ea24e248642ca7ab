// Stand-in for the project's IM engine (com.im2, not in the build): the connection info the engine gets at login,
// with the unread messages waiting for the user. No login happens here.
package com.im2.config.ssl;

public class IMConnectInfo {

    private String uid;
    private String ws;

    public String getUid() {
        return uid;
    }

    public String getWs() {
        return ws;
    }

    /** An unread message waiting at login. */
    public static class UnReadMsg {
        private String send_uid;
        private int count;

        public String getSend_uid() {
            return send_uid;
        }

        public int getCount() {
            return count;
        }
    }
}
