package com.syroria.app.helper;

import com.syroria.app.entity.APIEntity;

/**
 * Builds the addresses of the older API and of its web pages.
 * An API call goes to BASE_URL + module/controller/action, e.g. service/index/home; the base is the
 * one HttpHelper holds (switched to the spare host by NetWorkUtil), unless the Java system property
 * "syroria.api.host" names another host (e.g. a local stand-in server), the same setting that
 * ApiServerHostManager reads for the new API. Web pages are h5 pages under BASE_WEB_URL.
 */
public class UrlFactory {

    private static final String API_HOST_PROPERTY = "syroria.api.host";

    private UrlFactory() {
    }

    /**
     * The base of the older API, always ending with "/".
     */
    public static String baseUrl() {
        String hostProperty = System.getProperty(API_HOST_PROPERTY);
        if (hostProperty != null && !hostProperty.isEmpty()) {
            return hostProperty.endsWith("/") ? hostProperty : hostProperty + "/";
        }
        return HttpHelper.BASE_URL;
    }

    /**
     * module/controller/action of the entity on the API's base, e.g.
     * ("service", "index", "home") gives BASE_URL + "service/index/home".
     */
    public static String create(APIEntity entity) {
        return baseUrl() + entity.getMod() + "/" + entity.getAc() + "/" + entity.getOp();
    }

    private static String webPage(String name) {
        return HttpHelper.BASE_WEB_URL + "h5/" + name + ".html";
    }

    public static String createLoginUrl() {
        return webPage("login");
    }

    public static String createAgreementUrl() {
        return webPage("agreement");
    }

    public static String createPrivacyUrl() {
        return webPage("privacy");
    }

    public static String go2PrivacyPolicy() {
        return webPage("privacy");
    }

    public static String createAboutUrl() {
        return webPage("about");
    }

    public static String createFeedBackUrl() {
        return webPage("feedback");
    }

    public static String helpCenter() {
        return webPage("help-center");
    }

    public static String go2MyFlowers() {
        return webPage("my-flowers");
    }

    public static String createCoinDes() {
        return webPage("coin-des");
    }

    public static String createCoinDetail() {
        return webPage("coin-detail");
    }

    public static String setWXNotice() {
        return webPage("wx-notice");
    }

    public static String createWithdrawWx() {
        return webPage("withdraw-wx");
    }

    public static String createWithdrawJfb() {
        return webPage("withdraw-jfb");
    }

    /**
     * The page a game invitation shares; callers append op, id, game name and the inviter.
     */
    public static String InviteUrl() {
        return webPage("game-invite");
    }

    /**
     * The page a finished game's result shares; callers append game_type and the result json.
     */
    public static String createShareGameFinishInfo() {
        return webPage("game-finish");
    }
}
