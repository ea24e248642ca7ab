/*
 * Extends the parsed upgrade model with the force-update flag from the nested "upgrade" object and
 * a hasNewVersion flag derived from "lastVersionCode".
 */
package com.syroria.lib_upgrade;

import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.JSONUtils;

import org.json.JSONObject;

class AppUpgradeModel extends com.ralterix.models.AppUpgradeModel {

    public boolean hasNewVersion;

    public AppUpgradeModel(String package_name) {
        super(package_name);
    }

    @Override
    public void parse(JSONObject root) {
        super.parse(root);
        if (root.has("upgrade")) {
            JSONObject jsonObject = JSONUtils.getJSONObject("upgrade", root);
            if (jsonObject.has("force_up")) {
                // Only a value of exactly 1 forces the update; when the key is absent, the
                // inherited value stays.
                mForceUp = JSONUtils.getInt("force_up", jsonObject) == 1;
            }
        }

        if (root.has("lastVersionCode")) {
            int lastVersionCode = JSONUtils.getInt("lastVersionCode", root);
            // For example, 120 against an installed 118 gives true, an equal code gives false, and
            // a missing key leaves false.
            hasNewVersion = lastVersionCode > ApplicationSwapper.getInstance().getStartupConfig().getVersionCode();
        }
    }
}
