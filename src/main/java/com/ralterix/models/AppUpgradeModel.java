package com.ralterix.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.download.IDownloadPatchModel;
import com.download.ISourceDownloadModel;
import com.download.IVisibleDownloadModel;
import com.framework.utils.JSONUtils;

import org.json.JSONObject;

/**
 * 升级接口返回的升级信息。主包升级时包名为本应用包名；带 "plugin" 数据时为插件升级。
 * <pre>
 * {"upgrade": {"version", "versioncode", "downurl", "md5", "size", "description", "title_background",
 *              "patch": {"downurl", "md5", "size"}, "plugin": {...PluginModel...}}}
 * </pre>
 */
public class AppUpgradeModel implements IUpgradeModel, IDownloadPatchModel, ISourceDownloadModel,
        IVisibleDownloadModel, Parcelable {

    protected String mPackageName = "";
    protected int mVersionCode;
    protected String mVersionName = "";
    protected String mDescription = "";
    protected String mTitleBackground = "";
    protected String mDownloadUrl = "";
    protected String mDownloadMd5 = "";
    protected long mDownloadSize;
    protected boolean mForceUp;

    protected boolean mPatch;
    protected String mPatchDownloadUrl = "";
    protected String mPatchDownloadMd5 = "";
    protected long mPatchDownloadSize;

    /**
     * 检查类型："stable" 自动检查，"latest" 手动检查
     */
    protected String mUpgradeKind = "";

    protected PluginModel mPluginModel;

    public AppUpgradeModel(String package_name) {
        mPackageName = package_name == null ? "" : package_name;
    }

    protected AppUpgradeModel(Parcel in) {
        mPackageName = in.readString();
        mVersionCode = in.readInt();
        mVersionName = in.readString();
        mDescription = in.readString();
        mTitleBackground = in.readString();
        mDownloadUrl = in.readString();
        mDownloadMd5 = in.readString();
        mDownloadSize = in.readLong();
        mForceUp = in.readInt() == 1;
        mPatch = in.readInt() == 1;
        mPatchDownloadUrl = in.readString();
        mPatchDownloadMd5 = in.readString();
        mPatchDownloadSize = in.readLong();
        mUpgradeKind = in.readString();
        String pluginJson = in.readString();
        if (!TextUtils.isEmpty(pluginJson)) {
            mPluginModel = new PluginModel();
            mPluginModel.parse(JSONUtils.parseJSONObjectFromString(pluginJson));
        }
    }

    /**
     * @param root 接口 result 数据
     */
    public void parse(JSONObject root) {
        if (root == null || !root.has("upgrade")) {
            return;
        }
        JSONObject upgrade = JSONUtils.getJSONObject("upgrade", root);
        if (upgrade == null) {
            return;
        }
        mVersionName = JSONUtils.getString("version", upgrade);
        mVersionCode = JSONUtils.getInt("versioncode", upgrade);
        mDownloadUrl = JSONUtils.getString("downurl", upgrade);
        mDownloadMd5 = JSONUtils.getString("md5", upgrade);
        mDownloadSize = JSONUtils.getLong("size", upgrade);
        mDescription = JSONUtils.getString("description", upgrade);
        mTitleBackground = JSONUtils.getString("title_background", upgrade);
        mPatch = false;
        if (upgrade.has("patch")) {
            JSONObject patch = JSONUtils.getJSONObject("patch", upgrade);
            if (patch != null) {
                mPatch = true;
                mPatchDownloadUrl = JSONUtils.getString("downurl", patch);
                mPatchDownloadMd5 = JSONUtils.getString("md5", patch);
                mPatchDownloadSize = JSONUtils.getLong("size", patch);
            }
        }
        mPluginModel = null;
        if (upgrade.has("plugin")) {
            JSONObject plugin = JSONUtils.getJSONObject("plugin", upgrade);
            if (plugin != null) {
                mPluginModel = new PluginModel();
                mPluginModel.parse(plugin);
                if (!TextUtils.isEmpty(mPluginModel.getPackageName())) {
                    mPackageName = mPluginModel.getPackageName();
                }
                mForceUp = mPluginModel.isForceUp();
            }
        }
    }

    public String getUpgradeKind() {
        return mUpgradeKind;
    }

    public void setUpgradeKind(String upgradeKind) {
        mUpgradeKind = upgradeKind;
    }

    /**
     * 插件升级时的插件信息，主包升级为 null
     */
    public PluginModel getPluginModel() {
        return mPluginModel;
    }

    @Override
    public boolean isPlugin() {
        return mPluginModel != null;
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public String getAppName() {
        return mPackageName + "." + mVersionCode;
    }

    @Override
    public String getDownloadUrl() {
        return mPatch ? mPatchDownloadUrl : mDownloadUrl;
    }

    @Override
    public String getDownloadMd5() {
        return mPatch ? mPatchDownloadMd5 : mDownloadMd5;
    }

    @Override
    public long getDownloadSize() {
        return mPatch ? mPatchDownloadSize : mDownloadSize;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return mVersionCode;
    }

    @Override
    public String getVersionName() {
        return mVersionName;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getTitleBackground() {
        return mTitleBackground;
    }

    @Override
    public boolean isForceUp() {
        return mForceUp;
    }

    @Override
    public boolean isPatch() {
        return mPatch;
    }

    @Override
    public void cancelPatch() {
        mPatch = false;
    }

    /**
     * 插件包放在插件目录，主包放在升级目录（见 DownloadSource）
     */
    @Override
    public int getDownloadSource() {
        return isPlugin() ? 2 : 3;
    }

    /**
     * 升级包不显示在下载列表中
     */
    @Override
    public int getVisible() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPackageName);
        dest.writeInt(mVersionCode);
        dest.writeString(mVersionName);
        dest.writeString(mDescription);
        dest.writeString(mTitleBackground);
        dest.writeString(mDownloadUrl);
        dest.writeString(mDownloadMd5);
        dest.writeLong(mDownloadSize);
        dest.writeInt(mForceUp ? 1 : 0);
        dest.writeInt(mPatch ? 1 : 0);
        dest.writeString(mPatchDownloadUrl);
        dest.writeString(mPatchDownloadMd5);
        dest.writeLong(mPatchDownloadSize);
        dest.writeString(mUpgradeKind);
        dest.writeString(mPluginModel == null ? "" : mPluginModel.getJson().toString());
    }

    public static final Creator<AppUpgradeModel> CREATOR = new Creator<AppUpgradeModel>() {
        @Override
        public AppUpgradeModel createFromParcel(Parcel in) {
            return new AppUpgradeModel(in);
        }

        @Override
        public AppUpgradeModel[] newArray(int size) {
            return new AppUpgradeModel[size];
        }
    };
}
