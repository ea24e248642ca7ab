/*
 * Parses the login-exchange reply, which comes in one of two shapes chosen by its code. isSuccess
 * must run before parse, because it stores the code that parse branches on. Code 100 fills uid,
 * tokens and the register flag, and 100001 fills the phone and the list of candidate accounts.
 * Either code counts as success only with HTTP 200 and a non-null result.
 */
package cn.m4399.login.union.main;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import common.AccountInfo;
import app.gamedetail.ResponseParser;

public class UserInfo implements ResponseParser {
    // login
    protected String uid;
    protected String accessToken;
    protected String refreshToken;
    /**
     * True only when register is exactly 1; a missing or any other value gives false.
     */
    protected boolean register;

    // multiple account
    String phone;
    /**
     * Final and never cleared, so parsing a second time appends to the same list.
     */
    final List<AccountInfo> accounts = new ArrayList<>();
    /**
     * Stays 0 until isSuccess runs; with 0, parse takes the multi-account branch.
     */
    private int code;

    public String accessToken() {
        return accessToken;
    }

    @Override
    public boolean isSuccess(int httpCode, JSONObject json) {
        code = json.optInt("code");
        return httpCode == 200
                && (code == 100 || code == 100001)
                && !json.isNull("result");
    }

    @Override
    public void parse(JSONObject json) {
        if (code == 100) {
            uid = json.optString("uid");
            accessToken = json.optString("accessToken");
            refreshToken = json.optString("refreshToken");
            register = json.optInt("register", 0) == 1;
        } else {
            // multiple account
            phone = json.optString("phone", "1**********");
            JSONArray array = json.optJSONArray("data");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Reuses json as the loop variable; entries that are not objects give null and
                    // are skipped, so accounts can be shorter than data.
                    json = array.optJSONObject(i);
                    if (json != null) {
                        // optString returns an empty string for absent keys, so every AccountInfo
                        // field is non-null.
                        accounts.add(new AccountInfo(
                                json.optString("uid"),
                                json.optString("username"),
                                json.optString("nick"),
                                json.optString("loginTime"),
                                json.optString("sface")));
                    }
                }
            }
        }
    }

    public String refreshToken() {
        return refreshToken;
    }

    public boolean register() {
        return register;
    }

    @NonNull
    @Override
    public String toString() {
        return "User{" +
                "uid='" + uid + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", register='" + register + '\'' +
                '}';
    }

    public String uid() {
        return uid;
    }
}
