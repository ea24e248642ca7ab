/*
 * Parses the JSON string returned by the CtAuth auth screen into a result code, a message, and the
 * access and auth codes that CtLoginProvider signs for token exchange.
 */
package app.gamedetail;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

class CtLoginResult {

    private String reqId;
    private long code;
    private String message;

    /**
     * data.
     */
    String accessCode;
    private String expiredTime;
    String authCode;
    private String operatorType;

    static CtLoginResult parse(String result) {
        CtLoginResult ctLoginResult = new CtLoginResult();

        try {
            JSONObject theResult = new JSONObject(result);
            // A response without a "result" key gets code 80101 and is therefore a failure,
            // because isSuccessful accepts only 0.
            ctLoginResult.code = theResult.optLong("result", 80101);
            ctLoginResult.message = theResult.optString("msg", "");
            ctLoginResult.reqId = theResult.optString("reqId");

            // Without a "data" object, accessCode and authCode stay null; CtLoginProvider reads
            // them only after isSuccessful.
            JSONObject data = theResult.optJSONObject("data");
            if (data != null) {
                ctLoginResult.accessCode = data.optString("accessCode", "");
                ctLoginResult.authCode = data.optString("authCode", "");
                ctLoginResult.expiredTime = data.optString("expiredTime", "");
                ctLoginResult.operatorType = data.optString("operatorType", "");
            }

        } catch (JSONException e) {
            // A string that cannot be parsed is only logged; the partly filled object is still
            // returned instead of an exception.
            e.printStackTrace();
        }

        return ctLoginResult;
    }

    long getCode() {
        return code;
    }

    String getMessage() {
        return message;
    }

    boolean isSuccessful() {
        return code == 0L;
    }

    @NonNull
    @Override
    public String toString() {
        return "CtLoginResult{"
                + "code=" + code
                + ", message='" + message + '\''
                + ", accessToken='" + accessCode + '\''
                + ", authCode='" + authCode + '\''
                + ", expiredTime='" + expiredTime + '\''
                + ", operatorType='" + operatorType + '\''
                + ", reqId='" + reqId + '\''
                + '}';
    }
}
