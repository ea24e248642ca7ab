/*
 * Wraps the base UserInfo type and exposes its inherited fields through read accessors.
 */
package app.gamedetail;

public final class LoginSession extends cn.m4399.login.union.main.UserInfo {

    /**
     * Copies uid, both tokens and the register flag from info into a new session; info must be
     * non-null, since its accessors are called directly.
     */
    public static LoginSession fromUserInfo(cn.m4399.login.union.main.UserInfo info) {
        LoginSession session = new LoginSession();
        session.uid = info.uid();
        session.accessToken = info.accessToken();
        session.refreshToken = info.refreshToken();
        session.register = info.register();
        return session;
    }

    public String accessToken() {
        return accessToken;
    }

    public String refreshToken() {
        return refreshToken;
    }

    public boolean register() {
        return register;
    }

    public String uid() {
        return uid;
    }
}
