/*
 * Chooses the base hosts that network requests use and lets callers switch to an alternate host. A
 * process-wide singleton keeps a primary host for apiType 1 and a secondary host for apiType 3 and
 * 4. Each is resolved from the configured network line, the develop-mode setting and an optional
 * system property. changeApiHost toggles one host between a fixed pair, rewrites the given URL to
 * match, and sets a flag that isApiChanged reports. resetApiServerHost re-resolves both hosts. The
 * resolvers also write NetworkConfig.current_net, which HttpUserAgentProvider reads for its
 * environment header.
 */
package com.syroria.lib_network;

import com.syroria.lib_utils.utils.AppConfig;
import com.syroria.lib_utils.utils.ModuleInitializer;
import com.framework.swapper.interfaces.impl.ServerHostManagerAdapter;

public class ApiServerHostManager extends ServerHostManagerAdapter {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ApiServerHostManager instance;
    /**
     * Each flag is true while its host is the alternate of its pair; toggling back or calling
     * reset clears it.
     */
    private boolean primaryApiChanged = false;
    private boolean secondaryApiChanged = false;
    /**
     * These are the current hosts returned by getApiServerHost and replaced inside URLs by
     * changeApiHost.
     */
    private String primaryApiHost;
    private String secondaryApiHost;
    private static final String CDN_REDIRECT_T2_URL = "https://mirror.example/redirect/files.example/t2";

    private static final String TEST_HOST = "https://mirror.example";
    private static final String TEST_HOST_BACKUP = "https://mirror.example";
    private static final String PROD_SERVICES_URL = "https://api.example/services";
    private static final String CDN_HOST = "https://cdn.example";

    //静态 wap host
    private static final String REDIRECT_T2_URL = "https://mirror.example/redirect/static.example/t2/";
    private static final String REDIRECT_TEST_URL = "https://mirror.example/redirect/static.example/test/";
    private static final String REDIRECT_OT_URL = "https://mirror.example/redirect/static.example/ot/";
    private static final String STATIC_WAP_URL = "https://static.example/";

    //测试服务器 http 接口
    private static final String HTTP_TEST_HOST = "http://mirror.example";
    private static final String HTTP_TEST_HOST_BACKUP = "http://mirror.example";
    private static final String HTTP_TEST_HOST_ALT = "http://mirror.example";
    //测试服务器 https 接口
    private static final String TEST_HOST_MIRROR = "https://mirror.example";
    private static final String TEST_HOST_MIRROR_ALT = "https://mirror.example";
    private static final String TEST_HOST_MIRROR_FALLBACK = "https://mirror.example";

    private static final String PROD_SERVICES_URL_ALT = "https://api.example/services";
    private static final String PROD_SERVICES_URL_FALLBACK = "https://api.example/services";


    public static ApiServerHostManager getInstance() {
        // The null check and the creation both run under the class lock, so concurrent first calls
        // create only one instance.
        synchronized (ApiServerHostManager.class) {
            if (instance == null) {
                instance = new ApiServerHostManager();
            }
        }
        return instance;
    }
    private ApiServerHostManager() {
        this.primaryApiChanged = false;
        this.secondaryApiChanged = false;
        this.primaryApiHost = resolvePrimaryApiHost();
        this.secondaryApiHost = resolveSecondaryApiHost();
    }
    /**
     * A toggle happens only when the current host is one of its pair. A host from the system
     * property, a test line or an http downgrade matches neither branch, so the URL comes back
     * unchanged and the flag keeps its value. Example for type 1: if primaryApiHost equals
     * PROD_SERVICES_URL, a URL starting with it is rewritten onto CDN_HOST and primaryApiChanged
     * becomes true; a second call switches back and clears the flag.
     */
    @Override
    public synchronized String changeApiHost(String url, int apiType) {
        switch (apiType) {
            case 3:
            case 4:
                if (this.secondaryApiHost.equals(ApiServerHostManager.PROD_SERVICES_URL)) {
                    String oldHost = this.secondaryApiHost;
                    this.secondaryApiHost = ApiServerHostManager.PROD_SERVICES_URL_ALT;
                    // replace substitutes every occurrence of the old host string, not only the
                    // leading one.
                    url = url.replace(oldHost, this.secondaryApiHost);
                    secondaryApiChanged = true;
                } else if (this.secondaryApiHost.equals(ApiServerHostManager.PROD_SERVICES_URL_ALT)) {
                    String oldHost = this.secondaryApiHost;
                    this.secondaryApiHost = ApiServerHostManager.PROD_SERVICES_URL;
                    url = url.replace(oldHost, this.secondaryApiHost);
                    secondaryApiChanged = false;
                }
                break;
            case 1:
                if (this.primaryApiHost.equals(ApiServerHostManager.PROD_SERVICES_URL)) {
                    String oldHost = this.primaryApiHost;
                    this.primaryApiHost = ApiServerHostManager.CDN_HOST;
                    url = url.replace(oldHost, this.primaryApiHost);
                    primaryApiChanged = true;
                } else if (this.primaryApiHost.equals(ApiServerHostManager.CDN_HOST)) {
                    String oldHost = this.primaryApiHost;
                    this.primaryApiHost = ApiServerHostManager.PROD_SERVICES_URL;
                    url = url.replace(oldHost, this.primaryApiHost);
                    primaryApiChanged = false;
                }
                break;
        }
        return url;
    }

    /**
     * Types other than 1, 3 and 4 never report a change.
     */
    @Override
    public boolean isApiChanged(int apiType) {
        switch (apiType) {
            case 1:
                return primaryApiChanged;
            case 3:
            case 4:
                return secondaryApiChanged;
            case 5:
            default:
                return false;
        }
    }

    /**
     * Resolves in three steps. First it refreshes current_net: in develop mode from the stored
     * line_config, otherwise 0 for production. Next, a set system property wins. Otherwise the
     * line maps 0 to PROD_SERVICES_URL, 2 to TEST_HOST_MIRROR_FALLBACK and any other value to
     * TEST_HOST_MIRROR, and toHttpIfDebug may then downgrade the result to http.
     */
    private static synchronized String resolvePrimaryApiHost() {
        if (AppConfig.isDevelopMode) {
            // The current value is passed as the default, so an unset line_config keeps whatever
            // line is already in effect.
            NetworkConfig.current_net = ModuleInitializer.getInt("line_config", NetworkConfig.current_net);
        } else {
            NetworkConfig.current_net = 0;
        }
        // A non-empty system property "syroria.api.host" (e.g. a local stand-in server) replaces the line's host.
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty != null && !hostProperty.isEmpty()) return hostProperty;
        String primaryHost = NetworkConfig.current_net == 0
                ? PROD_SERVICES_URL
                : (NetworkConfig.current_net == 2 ? TEST_HOST_MIRROR_FALLBACK : TEST_HOST_MIRROR);
        return toHttpIfDebug(primaryHost);
    }

    /**
     * Uses the same line selection as the primary host, but over the static page hosts, and does
     * not consult the system property.
     */
    @Override
    public synchronized String getStaticWapApiServerHost() {
        if (AppConfig.isDevelopMode){
            NetworkConfig.current_net = ModuleInitializer.getInt("line_config", NetworkConfig.current_net);
        } else {
            NetworkConfig.current_net = 0;
        }
        String result = NetworkConfig.current_net == 0
            ? STATIC_WAP_URL
            : (NetworkConfig.current_net == 2 ? REDIRECT_OT_URL : REDIRECT_TEST_URL);
        result = toHttpIfDebug(result);
        return result;
    }

    /**
     * With http_model_config on, test lines return plain-http hosts directly while production
     * still goes through toHttpIfDebug. With it off, no http downgrade is applied at all.
     */
    private static synchronized String resolveSecondaryApiHost() {
        boolean isHttpModelEnabled = ModuleInitializer.getBoolean("http_model_config", false);
        if (AppConfig.isDevelopMode) {
            NetworkConfig.current_net = ModuleInitializer.getInt("line_config", NetworkConfig.current_net);
        } else {
            NetworkConfig.current_net = 0;
        }
        // A non-empty system property "syroria.api.host" (e.g. a local stand-in server) replaces the line's host.
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty != null && !hostProperty.isEmpty()) return hostProperty;
        if (isHttpModelEnabled) {
            if (NetworkConfig.current_net == 0) {
                String primaryHost = ApiServerHostManager.PROD_SERVICES_URL;
                return toHttpIfDebug(primaryHost);
            }
            return NetworkConfig.current_net == 2 ? HTTP_TEST_HOST_BACKUP : HTTP_TEST_HOST;
        } else {
            if (NetworkConfig.current_net == 0) {
                return PROD_SERVICES_URL;
            }
            return NetworkConfig.current_net == 2 ? TEST_HOST_MIRROR_FALLBACK : TEST_HOST_MIRROR;
        }
    }

    private static String toHttpIfDebug(String url) {
        if (AppConfig.isDevelopMode && NetworkConfig.open_http) {
            return url.replace("https:", "http:");
        }
        return url;
    }

    @Override
    public synchronized String getApiServerHost(int apiType) {
        // Types 3 and 4 return the secondary host. Type 5 falls through to default with an empty
        // string. Type 1 and every other type return the primary host.
        String result = this.primaryApiHost;
        switch (apiType) {
            case 3:
            case 4:
                return secondaryApiHost;
            case 1:
                return this.primaryApiHost;
            case 5:
                result = "";
            default:
        }
        return result;
    }

    @Override
    public synchronized String getApiServerHostStandby(int apiType) {
        // Fixed standby values that ignore the current state: PROD_SERVICES_URL for 3 and 4, empty
        // for 5, and CDN_HOST otherwise.
        String result = ApiServerHostManager.CDN_HOST;
        switch (apiType) {
            case 3:
            case 4:
                return ApiServerHostManager.PROD_SERVICES_URL;
            case 1:
                return ApiServerHostManager.CDN_HOST;
            case 5:
                result = "";
            default:
        }
        return result;
    }

    @Override
    public synchronized void resetApiServerHost() {
        this.primaryApiChanged = false;
        this.secondaryApiChanged = false;
        this.primaryApiHost = resolvePrimaryApiHost();
        this.secondaryApiHost = resolveSecondaryApiHost();
    }

    @Override
    public boolean isCouldChangeApi(int apiType) {
        switch (apiType) {
            case 1:
            case 3:
            case 4:
                return true;
            case 5:
            default:
                return false;
        }
    }

    @Override
    public boolean isDynamicApi(int apiType) {
        boolean result = false;
        switch (apiType) {
            case 3:
            case 4:
                result = true;
        }
        return result;
    }
}
