/*
 * Holds the additional package files of a download, parsed from the "obb_list" JSON array into
 * ObbModel entries while summing their sizes. The same array can be handed in directly with
 * setObbJson, and getObbJson rebuilds it from the entries when the raw array is gone, as after
 * Java deserialization. DownloadModel keeps this array in its extras and uses the entries' paths
 * to check and delete files.
 */
package com.download;

import android.text.TextUtils;

import com.framework.models.ServerModel;
import com.framework.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源包
 */
public class PPKModel extends ServerModel implements Serializable {

    private List<ObbModel> mObbList = new ArrayList<ObbModel>();

    private long mTotalDownloadSize = 0;

    /**
     * Transient, so it is null after deserialization until getObbJson rebuilds it from mObbList.
     */
    private transient JSONArray mObbData;

    @Override
    public void parse(final JSONObject jsonObject) {

        mObbData = JSONUtils.getJSONArray("obb_list", jsonObject);

        buildObbIns();

    }

    /**
     * Appends to the existing list and total; nothing clears them, so parsing a second array adds
     * to the first.
     */
    private void buildObbIns() {
        if (mObbData != null) {
            for (int i = 0; i < mObbData.length(); i++) {
                JSONObject obbObj = JSONUtils.getJSONObject(i, mObbData);
                ObbModel obbModel = new ObbModel(obbObj);
                // Example: entries of 300 and 700 bytes give a total of 1000.
                mTotalDownloadSize += obbModel.mDownloadSize;
                mObbList.add(obbModel);
            }
        }
    }

    public long getTotalDownloadSize() {
        return mTotalDownloadSize;
    }

    /**
     * @return the mObbList
     */
    public List<ObbModel> getObbs() {
        return mObbList;
    }

    public JSONArray getObbJson() {
        // Rebuilt only when the array is gone and entries exist; with no entries the result stays
        // null.
        if (mObbData == null && !mObbList.isEmpty()) {
            mObbData = new JSONArray();

            for (int i = 0; i < mObbList.size(); i++) {
                try {
                    mObbData.put(i, mObbList.get(i).getJsonObject());
                } catch (JSONException e) {
                }
            }

        }

        return mObbData;
    }

    public void setObbJson(JSONArray json) {
        if (json != null) {
            this.mObbData = json;
            buildObbIns();
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public boolean isEmpty() {

        return false;
    }

    /**
     * Inner class, so each entry is tied to the PPKModel that built it.
     */
    public class ObbModel implements Serializable {

        private String mDownloadUrl = "";

        private String mDownloadMD5 = "";

        private long mDownloadSize = 0;

        private String mFilePath = "";

        /**
         * Transient backing object; setFilePath writes the path into it, and getJsonObject returns
         * it unchanged when present.
         */
        private transient JSONObject json;

        /**
         * A null object leaves every field at its empty default.
         */
        public ObbModel(JSONObject jsonObject) {
            json = jsonObject;
            if (json != null) {
                mDownloadUrl = JSONUtils.getString("url", json);
                mDownloadMD5 = JSONUtils.getString("md5_file", json);
                mDownloadSize = JSONUtils.getLong("size", json);
                mFilePath = JSONUtils.getString("file_path", json);
            }

        }

        /**
         * @param mFilePath the mFilePath to set
         */
        public void setFilePath(String mFilePath) {
            this.mFilePath = mFilePath;
            JSONUtils.putObject("file_path", mFilePath, json);
        }

        public String getDownloadUrl() {
            return mDownloadUrl;
        }

        public String getDownloadMd5() {
            return mDownloadMD5;
        }

        /**
         * @return the mDownloadSize
         */
        public long getDownloadSize() {
            return mDownloadSize;
        }

        /**
         * @return the mFilePath
         */
        public String getFilePath() {
            return mFilePath;
        }

        /**
         * @param mDownloadUrl the mDownloadUrl to set
         */
        public void setDownloadUrl(String mDownloadUrl) {
            this.mDownloadUrl = mDownloadUrl;
        }

        public JSONObject getJsonObject() throws JSONException {

            // Built only when no backing object exists, as after deserialization.
            if (json == null) {
                json = new JSONObject();
                json.put("url", mDownloadUrl);
                json.put("md5_file", mDownloadMD5);
                // Size is written as a string, unlike the other numbers.
                json.put("size", "" + mDownloadSize);

                // The path is included only when not empty.
                if(!TextUtils.isEmpty(mFilePath)){
                    json.put("file_path",mFilePath);
                }
            }

            return json;
        }

    }

}
