/*
 * Holds the outcome of an account login and fills its credentials from either a redirect URL's
 * query string or an Intent's extras. The parse methods write into shared fields and report
 * whether the values needed next were found, and the LoginResult getter overrides then expose
 * those fields.
 */
package app.gamedetail;

import android.content.Intent;
import android.text.TextUtils;

public class AccountLoginResult extends LoginResult {

    private String uid = "";
    private String authCode = "";
    private String refreshToken = "";
    private String extNick = "";

    public AccountLoginResult(int code, String message) {
        super(code, message);
    }

    /**
     * Reads the "code" query parameter and returns true only when it is non-empty.
     */
    public boolean parseAuthCode(String url) {
        authCode = NetworkUtil.getQueryParam(url, "code");
        return !TextUtils.isEmpty(authCode);
    }

    /**
     * Only URLs starting with "http" are parsed; any other input keeps the earlier values, so with
     * the "" defaults the result is false. Success needs both refresh_token and uid.
     */
    public boolean parseRefreshInfo(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            refreshToken = NetworkUtil.getQueryParam(url, "refresh_token");
            uid = NetworkUtil.getQueryParam(url, "uid");
            extNick = NetworkUtil.getQueryParam(url, "ext_nick");
        }

        return !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(uid);
    }

    public AccountLoginResult(int code, int messageId) {
        super(code, ResourceHelper.getStringById(messageId));
    }

    @Override
    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String getExtNick() {
        // Treats the literal text "null" like an empty nickname and stores "" back, so later calls
        // and toString see "".
        if (TextUtils.isEmpty(extNick) || "null".equals(extNick)) {
            extNick = "";
        }
        return extNick;

    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public boolean isSuccessful() {
        // Codes 0, 1 and 2 all count as success; any other resultCode is a failure.
        return resultCode == 0 || resultCode == 2 || resultCode == 1;
    }

    @Override
    public String toString() {
        return "LoginResult [mAuthCode:" + authCode + "] , [mUID:" + uid + "] , [mRefreshToken:" + refreshToken + "] , [mExtNick:"
                + getExtNick() + "]" + " , [mCode:" + resultCode + "] , [mMessage:" + resultMsg + "]";
    }

    public boolean parseIntent(Intent intent) {
        // Extras are read only when a uid extra is present; otherwise the fields keep their values
        // and the check below decides the result.
        if (intent != null && intent.getStringExtra("uid") != null) {
            refreshToken = intent.getStringExtra("refresh_token");
            uid = intent.getStringExtra("uid");
            extNick = intent.getStringExtra("ext_nick");
        }
        return !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(uid);
    }
}
