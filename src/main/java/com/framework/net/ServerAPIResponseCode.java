/*
 * Constants for status codes shared by the callbacks: negative values for client-side cases, 100
 * for success, 7xx values for login and upgrade, and six-digit values for maintenance and
 * verification.
 */
package com.framework.net;

/**
 * 所有状态码的统一处理类，status 标识http Api 访问状态 code 标识businessLogic处理状态
 */
public class ServerAPIResponseCode {

    /**
     * HTTP status codes are never negative, so these values cannot collide with them or with the
     * positive codes below.
     */
    public final static int UNKNOWN = -1;
    public final static int INVALIDJSON = -2;
    public final static int VERIFICATION_CANCEL = -3;

    public final static int SUCCESS = 100;
    public final static int UNLOGIN = 799;

    /**
     * 有新版本或者可以升级时
     */
    public final static int UPGRADE_REQUIRE = 795;

    /**
     * 服务器维护
     */
    public final static int SERVER_MAINTAIN = 403007;

    /**
     * 验证图形验证码错误
     */
    public final static int CAPTCHA = 500601;

    /**
     * 需要短信验证
     */
    public final static int VERIFICATION_SMS = 500602;

    /**
     * 需要图型验证
     */
    public final static int VERIFICATION_GRAPHIC = 500603;
    /**
     * 需要反馈
     */
    public final static int VERIFICATION_FEEDBACK = 500604;
    /**
     * 需要绑定手机号
     */
    public final static int VERIFICATION_BIND_PHONE = 500605;

    /**
     * 滑动物体验证码比对失败
     */
    public final static int VERIFICATION_SLIDING_BLOCK = 500606;

}
