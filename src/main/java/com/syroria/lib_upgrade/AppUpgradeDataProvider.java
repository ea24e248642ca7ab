/*
 * Customizes the inherited upgrade provider: it creates the lib_upgrade AppUpgradeModel, adds two
 * empty plugin fields to the request parameters and loads from a fixed path.
 */
package com.syroria.lib_upgrade;

import com.framework.net.ILoadPageEventListener;
import com.ralterix.provider.AppUpgradeProvider;

import java.util.Map;

public class AppUpgradeDataProvider extends AppUpgradeProvider {
    @Override
    protected AppUpgradeModel newAppUpgradeModel(String package_name) {
        return new AppUpgradeModel(package_name);
    }

    @Override
    protected void buildRequestParams(String app_version, Map params) {
        super.buildRequestParams(app_version, params);
        // These are added after the base parameters, so the empty values replace any that the base
        // put under the same keys.
        params.put("pluginPackage", "");
        params.put("pluginMd5", "");
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        super.loadData("android/general/v1.0/software-upgrade.html", 1, listener);
    }
}
