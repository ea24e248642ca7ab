/*
 * Parses the SDK's pre-login JSON into a result code, message, access code, masked mobile number
 * and operator type, and gives it a five-minute expiry. isValid combines the success code with
 * that expiry, which WoPreLoginHelper uses to decide whether to reuse the cached state. Invalid
 * JSON never throws: the code stays ERROR_NOT_PRE_LOGIN and the exception message becomes
 * resultMsg.
 */
package cn.m4399.login.union.wo;

import android.support.annotation.NonNull;

import cn.m4399.login.union.main.ResultCode;

import org.json.JSONException;
import org.json.JSONObject;

class WoPreLoginStatus {
    long resultCode = ResultCode.ERROR_NOT_PRE_LOGIN;
    String resultMsg;

    String accessCode;
    String mobile;
    private String traceId;
    String operatorType;
    private long expireTime;

    private WoPreLoginStatus() {
    }

    static WoPreLoginStatus parse(String result) {
        WoPreLoginStatus preLoginResult = new WoPreLoginStatus();
        try {
            JSONObject json = new JSONObject(result);
            preLoginResult.resultCode = json.optLong("resultCode");
            preLoginResult.resultMsg = json.optString("resultMsg");
            JSONObject data = json.optJSONObject("resultData");
            // Without resultData, accessCode and mobile stay null, and WoPreLoginHelper's getters
            // pass that null on rather than an empty string.
            if (data != null) {
                preLoginResult.accessCode = data.optString("accessCode");
                preLoginResult.mobile = data.optString("mobile");
                preLoginResult.traceId = data.optString("traceId");
                preLoginResult.operatorType = data.optString("operatorType");
            }
            // The pre-login state is treated as valid for 5 minutes.
            preLoginResult.expireTime = System.currentTimeMillis() + 5 * 60 * 1000;
        } catch (JSONException e) {
            e.printStackTrace();
            preLoginResult.resultMsg = e.getMessage();
        }
        return preLoginResult;
    }

    @NonNull
    @Override
    public String toString() {
        return "WoPreLoginStatus{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", accessCode='" + accessCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", traceId='" + traceId + '\'' +
                ", operatorType='" + operatorType + '\'' +
                '}';
    }

    boolean isValid() {
        // A reply parsed at time t stays valid until t + 300000 ms. A parse failure leaves
        // expireTime at 0 and a non-success code, so it is never valid.
        return resultCode == ResultCode.SUCCESS && System.currentTimeMillis() < expireTime;
    }
}
