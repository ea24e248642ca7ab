/*
 * Fetches the remote login configuration from a first address and, if that fails, from a second
 * one, then keeps the reported status and login URL. Which address answered is recorded in
 * useMainHost. getHost and the OAuth URL fallback derive from that flag, so it is set before the
 * response is parsed. isAppLoginEnabled combines the fetched status with the entry_control extra
 * from AccountSdk's LoginConfig.
 */
package app.gamedetail;

import java.util.Map;

import org.json.JSONObject;

public class GameCenterResolver {

    /**
     * True after the first address answers and false after the second; getHost reads it.
     */
    private boolean useMainHost = false;

    private String loginUrl;
    private String status;
    private boolean ready = false;

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getOauthUrlFormat() {
        return getHost() + "/oauth2/authorize.do?client_id=%s&redirect_uri=%s&response_type=%s&auth_action=%s&show_topbar=false&reg_mode=reg_normal";
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAppLoginEnabled() {
        // Requires AccountSdk.init to have stored a LoginConfig, since getConfig is dereferenced
        // directly.
        Map<String, String> config = AccountSdk.getInstance().getConfig().getExtra();
        String entryControl = (config != null) ? config.get("entry_control") : null;
        boolean iRequestWebLogin = (entryControl != null && "web".equalsIgnoreCase(entryControl));
        // Enabled only when the status is exactly "up" and entry_control is not "web", compared
        // case-insensitively; a missing extras map or key does not block it.
        return "up".equals(status) && !iRequestWebLogin;
    }

    public HttpRequest getRequest() {
        return request;
    }

    private HttpRequest request;

    public void fetch(final ConfigCallback callback) {
        //----- 主地址 -----//
        this.request = new HttpRequest("https://passport-alt.example/resource/game_center2.htm",
                new HttpRequest.RequestCallback() {

                    @Override
                    public void onFailure() {
                        //----- 备用地址 -----//
                        fetchFromMainHost(callback);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        // Set before parseResponse because the fallback URL from getOauthUrlFormat
                        // uses this host.
                        useMainHost = true;
                        parseResponse(result);
                        callback.onFinished(true);
                    }
                });
    }

    private void fetchFromMainHost(final ConfigCallback callback) {
        this.request = new HttpRequest("https://passport.example/resource/game_center2.htm",
                new HttpRequest.RequestCallback() {

                    @Override
                    public void onFailure() {
                        // Only this second failure reports false to the caller; a failure on the
                        // first address leads here.
                        callback.onFinished(false);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        useMainHost = false;
                        parseResponse(result);
                        callback.onFinished(true);
                    }
                });
    }

    private void parseResponse(JSONObject result) {
        String status = result.optString("status", "");
        String loginUrl = result.optString("login_and_register_url", "");

        // An empty status keeps the previous value, which starts as null, so isAppLoginEnabled
        // stays false until a status arrives.
        if (!status.isEmpty()) this.status = status;
        if (!loginUrl.isEmpty()) {
            this.loginUrl = loginUrl + "&reg_mode=reg_normal";
        } else {
            // The fallback is the raw format string with its %s placeholders still unfilled.
            this.loginUrl = getOauthUrlFormat();
        }

    }

    public void setReady(boolean b) {
        this.ready = b;
    }

    public String getHost() {
        return useMainHost ? "https://passport.example" : "https://extpassport.example:8443";
    }

    public interface ConfigCallback {
        public void onFinished(boolean isConnected);
    }
}
