/*
 * Parses the CtAuth pre-login JSON into a code, message, access code and expiry, and answers
 * whether that pre-login can still be used.
 */
package app.gamedetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.m4399.login.union.R;

import org.json.JSONException;
import org.json.JSONObject;

class CtPreLoginStatus {

    String operatorType;
    /**
     * 80104 is the value for a status never filled by a response, so a new instance is invalid and
     * getMessage gives the not-pre-login text.
     */
    long code = 80104;
    private String accessCode;
    private long expiredTime;
    private String message;

    static CtPreLoginStatus parse(String result) {
        CtPreLoginStatus ctLoginStatus = new CtPreLoginStatus();
        try {
            JSONObject preLoginStatus = new JSONObject(result);
            ctLoginStatus.code = preLoginStatus.optLong("result", 80104);
            ctLoginStatus.message = preLoginStatus.optString("msg", "");

            // For code -10008, the SDK message is replaced by a localized string resource.
            if (ctLoginStatus.code == -10008) {
                ctLoginStatus.message = SdkUtils.getContext().getString(R.string.m4399_login_error_over_limit);
            }

            JSONObject data = preLoginStatus.optJSONObject("data");
            if (data != null) {
                ctLoginStatus.accessCode = data.optString("accessCode");
                // optLong yields 0 when the key is missing, which makes isValid false.
                ctLoginStatus.expiredTime = data.optLong("expiredTime");
                ctLoginStatus.operatorType = data.optString("operatorType");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ctLoginStatus;
    }

    String getMessage() {
        // An empty SDK message falls back to the not-pre-login resource for code 80104 and to
        // "Unknown error" for any other code.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        if (code == 80104) {
            return SdkUtils.getContext().getString(R.string.ct_account_error_not_pre_login);
        } else {
            return "Unknown error";
        }
    }

    boolean isValid() {
        // expiredTime is compared with System.currentTimeMillis as an absolute epoch-millisecond
        // time.
        return code == 0 && System.currentTimeMillis() < expiredTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "CtPreLoginStatus{"
                + "code=" + code
                + ", message='" + message + '\''
                + ", accessCode='" + accessCode + '\''
                + ", expiredTime=" + expiredTime
                + '}';
    }
}
