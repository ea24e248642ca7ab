package common;

import android.support.annotation.NonNull;

/**
 * One account that matches the carrier phone number, offered when several accounts share it.
 */
public class AccountInfo {
    private final String uid;
    private final String username;
    private final String nick;
    private final String loginTime;
    private final String sface;

    public AccountInfo(String uid, String username, String nick, String loginTime, String sface) {
        this.uid = uid;
        this.username = username;
        this.nick = nick;
        this.loginTime = loginTime;
        this.sface = sface;
    }

    public String uid() {
        return uid;
    }

    public String username() {
        return username;
    }

    public String nick() {
        return nick;
    }

    public String loginTime() {
        return loginTime;
    }

    public String sface() {
        return sface;
    }

    @NonNull
    @Override
    public String toString() {
        return "AccountInfo{" +
                "uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", nick='" + nick + '\'' +
                ", loginTime='" + loginTime + '\'' +
                '}';
    }
}
