/*
 * Parses the JSON string from the SDK's token request into a result code, a message and, under
 * resultData, the access token, trace id and expiry. Parsing never throws. Invalid JSON leaves
 * resultCode at ERROR_NOT_PRE_LOGIN and stores the exception message as resultMsg.
 */
package cn.m4399.login.union.wo;

import android.support.annotation.NonNull;

import cn.m4399.login.union.main.ResultCode;

import org.json.JSONException;
import org.json.JSONObject;

class WoLoginResult {
    long resultCode = ResultCode.ERROR_NOT_PRE_LOGIN;
    private String resultMsg;

    String accessToken;
    private String traceId;
    private long expiresIn;

    private WoLoginResult() {
    }

    static WoLoginResult parse(String result) {
        WoLoginResult preLoginResult = new WoLoginResult();
        try {
            JSONObject json = new JSONObject(result);
            preLoginResult.resultCode = json.optLong("resultCode");
            preLoginResult.resultMsg = json.optString("resultMsg");
            // Without a resultData object the token fields stay null. Inside it, optString returns
            // an empty string for a missing key.
            JSONObject data = json.optJSONObject("resultData");
            if (data != null) {
                preLoginResult.accessToken = data.optString("access_token");
                preLoginResult.traceId = data.optString("traceId");
                preLoginResult.expiresIn = data.optLong("expires_in");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            preLoginResult.resultMsg = e.getMessage();
        }
        return preLoginResult;
    }

    @NonNull
    @Override
    public String toString() {
        return "WoLoginResult{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", traceId='" + traceId + '\'' +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
