/*
 * Maps the SIM operator to one of four carriers and gives each one a logo, a display name, privacy
 * text resources and a login backend. current asks TelephonyManager for the SIM operator code and
 * compares it with three fixed lists. An unmatched code, including an empty one or a missing
 * telephony service, gives Other. Other returns 0 for every resource and null for loginImpl, so
 * those values must be checked before use, as LoginImplSelector does by returning early for Other.
 */
package cn.m4399.login.union.main;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.m4399.login.union.R;
import cn.m4399.login.union.wo.WoLoginService;

import app.gamedetail.CtLoginProvider;
import app.gamedetail.Logger2;
import app.gamedetail.SdkUtils;

/**
 * Mobile Network Code
 */
public enum MNC {
    Mobile {
        @Override
        public int defaultAppLogo() {
            return R.drawable.mobile_account_default_app_logo;
        }

        @Override
        public int displayName() {
            return R.string.m4399_login_sp_mobile;
        }

        // Each call builds a new backend instance; LoginImplSelector compares backends by getName,
        // not by identity.
        @Override
        public LoginImpl loginImpl() {
            return new CtLoginProvider();
        }

        @Override
        public int privacyProtocol() {
            return R.string.m4399_login_privacy_protocol_mobile;
        }
    },
    Unicom {
        @Override
        public int defaultAppLogo() {
            return R.drawable.unicom_account_default_app_logo;
        }

        @Override
        public int displayName() {
            return R.string.m4399_login_sp_unicom;
        }

        @Override
        public LoginImpl loginImpl() {
            return new WoLoginService();
        }

        @Override
        public int privacyProtocol() {
            return R.string.m4399_login_privacy_protocol_unicom;
        }
    },
    Telecom {
        @Override
        public int defaultAppLogo() {
            return R.drawable.ct_account_default_app_logo;
        }

        @Override
        public int displayName() {
            return R.string.m4399_login_sp_telecom;
        }

        @Override
        public LoginImpl loginImpl() {
            return new CtLoginProvider();
        }

        @Override
        public int privacyProtocol() {
            return R.string.m4399_login_privacy_protocol_telecom;
        }
    },
    Other {
        @Override
        public int defaultAppLogo() {
            // Android never assigns resource id 0, so it marks that no resource exists.
            return 0;
        }

        @Override
        public int displayName() {
            return 0;
        }

        @Override
        public LoginImpl loginImpl() {
            // LoginImplSelector returns before reaching this for Other, so this null is never
            // initialised.
            return null;
        }

        @Override
        public int privacyProtocol() {
            return 0;
        }
    };

    /**
     * Uses the SdkUtils context, so it can run only after SdkUtils has been initialised.
     */
    public static MNC current() {
        final TelephonyManager manager = ((TelephonyManager) SdkUtils
                .getContext()
                .getSystemService(Context.TELEPHONY_SERVICE));
        if (manager == null) {
            return Other;
        }

        // MCC + MNC of the SIM provider
        String imsi = manager.getSimOperator();
        Logger2.debug("", imsi);

        // Calling equals on the literal tolerates a null or empty operator code, which falls
        // through to Other.
        if ("46000".equals(imsi) || "46002".equals(imsi) || "46004".equals(imsi) || "46007".equals(imsi)) {
            return Mobile;
        } else if ("46001".equals(imsi) || "46006".equals(imsi) || "46009".equals(imsi)) {
            return Unicom;
        } else if ("46003".equals(imsi) || "46005".equals(imsi) || "46011".equals(imsi)) {
            return Telecom;
        }
        return Other;
    }

    /**
     * 运营商默认 App 图标。
     *
     * @return App 默认图标
     */
    public abstract int defaultAppLogo();

    /**
     * 运营商名称。
     *
     * @return 运营商名称。
     */
    public abstract int displayName();

    /**
     * Get login service implementation.
     *
     * @return login service implementation
     */
    public abstract LoginImpl loginImpl();

    /**
     * 用户协议。
     *
     * @return 用户协议
     */
    public abstract int privacyProtocol();
}
