/*
 * Holds one plugin upgrade entry parsed from a server JSON object and exposes it through the
 * download interfaces, so a downloader can fetch either the full package or a patch. parse fills
 * the fields; the download URL, MD5 and size getters then return the patch values while the patch
 * flag is set and the full-package values otherwise. cancelPatch switches them back to the full
 * package. isEmpty relies on the same switch, so a model with a full URL but an active patch flag
 * counts as empty when its patch URL is blank.
 */
package com.download.model;

import android.text.TextUtils;

import com.download.IDownloadModel;
import com.download.IDownloadPatchModel;
import com.download.ISourceDownloadModel;
import com.download.IVisibleDownloadModel;
import com.framework.models.ServerModel;
import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class PluginUpgradeModel extends ServerModel implements IDownloadModel, IDownloadPatchModel, ISourceDownloadModel, IVisibleDownloadModel {

    /**
     * Version code read from "versioncode"; isEmpty treats any value below 1 as no upgrade.
     */
    private int mVersion;
    private String mVersionName;
    private String mDownloadUrl;
    private String mDownloadMd5;
    private long mDownloadSize;
    private String mDescription;

    /**
     * Set only by parse when a non-null "patch" object is present, and cleared only by
     * cancelPatch.
     */
    private boolean mPatch;
    private String mPackageName;
    private int mHostVersion;

    /**
     * Filled from the nested "patch" object and returned by the download getters instead of the
     * full-package fields while mPatch is true.
     */
    private String mPatchDownloadUrl;
    private String mPatchDownloadMd5;
    private long mPatchDownloadSize;

    /************************* 升级/下载提示 ***************************/
    private String titleDownload = "";
    /**
     * Like titleDownload, these start as empty strings, so their getters return "" rather than
     * null until parse runs.
     */
    private String titleUpdate = "";
    private String tipLoading = "";

    @Override
    public void clear() {

    }

    /**
     * Reports no usable upgrade when the package name is blank, the version code is below 1, or
     * the URL chosen by getDownloadUrl is blank; for example a parsed versioncode of 0 makes it
     * empty whatever URLs were sent.
     */
    @Override
    public boolean isEmpty() {
        if (TextUtils.isEmpty(mPackageName)) {
            return true;
        }

        if (mVersion < 1) {
            return true;
        }

        if (TextUtils.isEmpty(getDownloadUrl())) {
            return true;
        }

        return false;
    }

    /**
     * Reads the flat keys from the top-level object, then the optional "patch" object with its own
     * downurl, md5 and size keys, then the three tip strings from "upgrade_tips".
     */
    @Override
    public void parse(JSONObject object) {
        mHostVersion = JSONUtils.getInt("host_version", object);

        mPackageName = JSONUtils.getString("packag", object);
        mDownloadUrl = JSONUtils.getString("downurl", object);
        mDownloadMd5 = JSONUtils.getString("md5", object);
        mDownloadSize = JSONUtils.getLong("size", object);
        mVersionName = JSONUtils.getString("version", object);
        mVersion = JSONUtils.getInt("versioncode", object);
        mDescription = JSONUtils.getString("description", object);

        // The patch branch needs both the key and a non-null object; otherwise mPatch keeps
        // whatever value it already had.
        if (object.has("patch")) {
            JSONObject patch = JSONUtils.getJSONObject("patch", object);
            if (patch != null) {
                mPatch = true;
                mPatchDownloadUrl = JSONUtils.getString("downurl", patch);
                mPatchDownloadMd5 = JSONUtils.getString("md5", patch);
                mPatchDownloadSize = JSONUtils.getLong("size", patch);
            }
        }

        JSONObject tips = JSONUtils.getJSONObject("upgrade_tips", object);
        titleDownload = JSONUtils.getString("title_download", tips);
        titleUpdate = JSONUtils.getString("title_update", tips);
        tipLoading = JSONUtils.getString("loading", tips);
    }

    public String getTitleDownload() {
        return titleDownload;
    }

    public String getTitleUpdate() {
        return titleUpdate;
    }

    public String getTipLoading() {
        return tipLoading;
    }



    public int getHostVersion() {
        return mHostVersion;
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Joins package name and version code with a dot, e.g. package "com.example.plugin" with
     * version code 12 gives "com.example.plugin.12".
     */
    @Override
    public String getAppName() {
        return mPackageName+"."+getVersionCode();
    }

    /**
     * Returns the patch URL while mPatch is set, even if that URL is null or blank; getDownloadMd5
     * and getDownloadSize test the same flag, so the three always describe the same file.
     */
    @Override
    public String getDownloadUrl() {
        if (mPatch) {
            return mPatchDownloadUrl;
        }

        return mDownloadUrl;
    }

    @Override
    public String getDownloadMd5() {
        if (mPatch) {
            return mPatchDownloadMd5;
        }

        return mDownloadMd5;
    }

    @Override
    public long getDownloadSize() {
        if (mPatch) {
            return mPatchDownloadSize;
        }

        return mDownloadSize;
    }

    @Override
    public int getDownloadSource() {
        return 2;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public int getVisible() {
        return 2;
    }

    /**
     * Switches the download getters to the full package; nothing in this class sets mPatch again
     * except a later parse that finds a patch object.
     */
    public void cancelPatch() {
        if (mPatch) {
            mPatch = false;
        }
    }

    @Override
    public boolean isPatch() {
        return mPatch;
    }

    public int getVersionCode() {
        return mVersion;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "PluginUpgradeModel{" +
                "mPatch=" + mPatch +
                ", mVersion=" + mVersion +
                ", mVersionName='" + mVersionName + '\'' +
                ", mDownloadUrl='" + mDownloadUrl + '\'' +
                ", mDownloadMd5='" + mDownloadMd5 + '\'' +
                ", mDownloadSize=" + mDownloadSize +
                ", mDescription='" + mDescription + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mHostVersion=" + mHostVersion +
                ", mPatchDownloadUrl='" + mPatchDownloadUrl + '\'' +
                ", mPatchDownloadMd5='" + mPatchDownloadMd5 + '\'' +
                ", mPatchDownloadSize=" + mPatchDownloadSize +
                ", mTitleDownload='" + titleDownload + '\'' +
                ", mTitleUpdate='" + titleUpdate + '\'' +
                ", mTipLoading='" + tipLoading + '\'' +
                '}';
    }
}
