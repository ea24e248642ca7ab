package com.ralterix.provider;

import com.framework.config.Config;
import com.framework.net.ILoadPageEventListener;
import com.framework.providers.NetworkDataProvider;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.AH;
import com.framework.utils.JSONUtils;
import com.ralterix.config.UpgradeConfigKey;
import com.ralterix.models.AppUpgradeModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 升级检查接口：请求参数带上本应用包名、版本号和检查类型，返回的 result 由
 * {@link AppUpgradeModel#parse(JSONObject)} 解析，另有 lastVersion / lastVersionCode 表示最新版本。
 */
public class AppUpgradeProvider extends NetworkDataProvider {

    private String mCheckUpgradeKind = "";

    private AppUpgradeModel mUpgradeModel;

    private String mLastVersion = "";

    private int mLastVersionCode;

    /**
     * 创建解析用的升级信息对象，子类可替换为自己的模型
     */
    protected AppUpgradeModel newAppUpgradeModel(String package_name) {
        return new AppUpgradeModel(package_name);
    }

    public void setCheckAppUpgradeKind(String upgradeKind) {
        mCheckUpgradeKind = upgradeKind == null ? "" : upgradeKind;
    }

    public String getCheckUpgradeKind() {
        return mCheckUpgradeKind;
    }

    public AppUpgradeModel getUpgradeModel() {
        return mUpgradeModel;
    }

    public String getLastVersion() {
        return mLastVersion;
    }

    public int getLastVersionCode() {
        return mLastVersionCode;
    }

    /**
     * 已安装插件的版本号
     */
    public int getPluginVersionCode() {
        return (Integer) Config.getValue(UpgradeConfigKey.NEW_PLUGIN_VERSION_CODE);
    }

    @Override
    protected void buildRequestParams(String url, Map params) {
        params.put("packageName", AH.getApplication().getPackageName());
        params.put("versionCode", ApplicationSwapper.getInstance().getStartupConfig().getVersionCode());
        params.put("upgradeKind", mCheckUpgradeKind);
        params.put("pluginVersionCode", getPluginVersionCode());
    }

    /**
     * 新接口，不读缓存，参数不改写进路径
     */
    @Override
    protected int getApiType() {
        return 4;
    }

    @Override
    public void loadData(ILoadPageEventListener listener) {
        super.loadData("android/general/v1.0/software-upgrade.html", 1, listener);
    }

    @Override
    protected void parseResponseData(JSONObject jsonResultData) {
        AppUpgradeModel model = newAppUpgradeModel(AH.getApplication().getPackageName());
        model.setUpgradeKind(mCheckUpgradeKind);
        model.parse(jsonResultData);
        mUpgradeModel = model;
        mLastVersion = JSONUtils.getString("lastVersion", jsonResultData);
        mLastVersionCode = JSONUtils.getInt("lastVersionCode", jsonResultData);
    }

    @Override
    public boolean isEmpty() {
        return mUpgradeModel == null;
    }

    @Override
    public void clearAllData() {
        mUpgradeModel = null;
        mLastVersion = "";
        mLastVersionCode = 0;
    }
}
