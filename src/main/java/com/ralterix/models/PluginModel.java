package com.ralterix.models;

import com.framework.utils.JSONUtils;

import org.json.JSONObject;

/**
 * 插件升级信息，可带一条升级后显示的消息通知（inform）
 */
public class PluginModel implements IUpgradeModel {

    private JSONObject mJson = new JSONObject();

    private String mPackageName = "";
    private int mVersionCode;
    private String mVersionName = "";
    private String mDescription = "";
    private String mTitleBackground = "";
    private String mDownloadUrl = "";
    private String mDownloadMd5 = "";
    private long mDownloadSize;
    private boolean mForceUp;
    private boolean mInform;

    private boolean mPatch;
    private String mPatchDownloadUrl = "";
    private String mPatchDownloadMd5 = "";
    private long mPatchDownloadSize;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        mJson = json;
        mPackageName = JSONUtils.getString("package", json);
        mVersionCode = JSONUtils.getInt("versioncode", json);
        mVersionName = JSONUtils.getString("version", json);
        mDescription = JSONUtils.getString("description", json);
        mTitleBackground = JSONUtils.getString("title_background", json);
        mDownloadUrl = JSONUtils.getString("downurl", json);
        mDownloadMd5 = JSONUtils.getString("md5", json);
        mDownloadSize = JSONUtils.getLong("size", json);
        mForceUp = JSONUtils.getInt("force_up", json) == 1;
        mInform = JSONUtils.getInt("inform", json) == 1;
        mPatch = false;
        if (json.has("patch")) {
            JSONObject patch = JSONUtils.getJSONObject("patch", json);
            if (patch != null) {
                mPatch = true;
                mPatchDownloadUrl = JSONUtils.getString("downurl", patch);
                mPatchDownloadMd5 = JSONUtils.getString("md5", patch);
                mPatchDownloadSize = JSONUtils.getLong("size", patch);
            }
        }
    }

    /**
     * 解析时的原始数据，用于保存待显示的消息通知
     */
    public JSONObject getJson() {
        return mJson;
    }

    /**
     * 升级完成后是否显示消息通知
     */
    public boolean isInform() {
        return mInform;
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
    public boolean isPlugin() {
        return true;
    }

    @Override
    public boolean isPatch() {
        return mPatch;
    }

    @Override
    public void cancelPatch() {
        mPatch = false;
    }
}
