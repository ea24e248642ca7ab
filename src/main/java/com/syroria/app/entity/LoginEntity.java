package com.syroria.app.entity;

/**
 * Login response: the account's uid, token and cookie.
 */
public class LoginEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String token;
        private String scookie;
        private String thirdname;
        private String firstLogin;
        private boolean needIdcard;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getScookie() {
            return scookie;
        }

        public void setScookie(String scookie) {
            this.scookie = scookie;
        }

        public String getThirdname() {
            return thirdname;
        }

        public void setThirdname(String thirdname) {
            this.thirdname = thirdname;
        }

        public String getFirstLogin() {
            return firstLogin;
        }

        public void setFirstLogin(String firstLogin) {
            this.firstLogin = firstLogin;
        }

        public boolean isNeedIdcard() {
            return needIdcard;
        }

        public void setNeedIdcard(boolean needIdcard) {
            this.needIdcard = needIdcard;
        }
    }
}
