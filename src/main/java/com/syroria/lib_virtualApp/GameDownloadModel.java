/*
 * Holds one game record parsed from a server JSON object and exposes it as a DownloadItem. parse
 * fills the scalar fields and two lists: devices from "model_ban" and tags from "tags". Most
 * getters return those fields directly. getEdition also asks VirtualAppManager for the installed
 * item, getDownloadModel asks DownloadManager by package, and getExtraData builds its JSON lazily.
 * Until parse runs, getBanPhones and getTheGameTags return null, and clear resets the scalars but
 * leaves both lists untouched.
 */
package com.syroria.lib_virtualApp;

import android.text.TextUtils;

import com.syroria.lib_utils.utils.JsonUtilsExt;
import com.download.DownloadImplType;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.framework.models.ServerModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameDownloadModel extends ServerModel implements DownloadItem {
    public String gameName, gameLogo, downloadUrl;

    public String packag;
    private String trId;
    public long gameSize;
    /**
     * totalByte and gameSize are both read from "size_byte", so after parse they hold the same
     * value.
     */
    private long totalByte, minRam, storage;

    private int versionCode, minSdkVersion, maxSdkVersion, downloadType;
    public int id;
    public JSONObject downloadExtraData;


    public GameDownloadModel() {
        // Keeps packag non-null before parse, since getEdition and getDownloadModel use it as a
        // lookup key.
        packag = "";
    }

    private ArrayList<VirtualDeviceInfo> deviceInfos;
    private ArrayList<TagModel> gameTags;

    @Override
    public void parse(JSONObject obj) {
        // Both lists are recreated on each parse, so parsing again replaces earlier entries rather
        // than appending to them.
        deviceInfos = new ArrayList<>();
        gameTags = new ArrayList<>();
        // An absent key leaves the field at its previous value. Only packag and downloadUrl are
        // reset to "" when their keys are missing.
        if (obj.has("id")) {
            this.id = JsonUtilsExt.getInt("id", obj);
        }
        if (obj.has("packag")) {
            this.packag = JsonUtilsExt.getString("packag", obj);
        } else {
            this.packag = "";
        }
        if (obj.has("downurl")) {
            this.downloadUrl = JsonUtilsExt.getString("downurl", obj);
        } else {
            this.downloadUrl = "";
        }

        if (obj.has("size_byte")) {
            this.totalByte = JsonUtilsExt.getLong("size_byte", obj);
        }

        if (obj.has("min_ram")) {
            this.minRam = JsonUtilsExt.getLong("min_ram", obj);
        }

        if (obj.has("sdk_version")) {
            this.minSdkVersion = JsonUtilsExt.getInt("sdk_version", obj);
        }

        if (obj.has("max_sdk_version")) {
            this.maxSdkVersion = JsonUtilsExt.getInt("max_sdk_version", obj);
        }

        if (obj.has("versioncode")) {
            this.versionCode = JsonUtilsExt.getInt("versioncode", obj);
        }

        if (obj.has("tr_id")) {
            this.trId = JsonUtilsExt.getString("tr_id", obj);
        }
        if (obj.has("down_type")) {
            // The OKHttpPiece type is passed only when "down_type" is present; without the key,
            // downloadType keeps its prior value, which is 0 on a new object.
            this.downloadType = JsonUtilsExt.getInt("down_type", obj, DownloadImplType.OKHttpPiece.getType());
        }

        if (obj.has("ext_storage")) {
            this.storage = JsonUtilsExt.getLong("ext_storage", obj);
        }


        if (obj.has("appname")) {
            this.gameName = JsonUtilsExt.getString("appname", obj);
        }

        if (obj.has("icopath")) {
            this.gameLogo = JsonUtilsExt.getString("icopath", obj);
        }

        if (obj.has("size_byte")) {
            this.gameSize = JsonUtilsExt.getLong("size_byte", obj);
        }

        // Reads "ext_storage" a second time with the same result as above.
        if (obj.has("ext_storage")) {
            this.storage = JsonUtilsExt.getLong("ext_storage", obj);
        }

        if (obj.has("model_ban")) {
            JSONArray jsonArray = JsonUtilsExt.getJSONArray("model_ban", obj);
            // Each array entry becomes one VirtualDeviceInfo, kept in array order.
            for (int i = 0; i < jsonArray.length(); i++) {
                VirtualDeviceInfo info = new VirtualDeviceInfo();
                JSONObject banObj = JsonUtilsExt.getJSONObject(i, jsonArray);
                info.parse(banObj);
                deviceInfos.add(info);
            }
        }

        if (obj.has("tags")) {
            JSONArray tags = JsonUtilsExt.getJSONArray("tags", obj);
            for (int j = 0; j < tags.length(); j++) {
                JSONObject tagsObj = JsonUtilsExt.getJSONObject(j, tags);
                TagModel tagModel = new TagModel();
                tagModel.parse(tagsObj);
                gameTags.add(tagModel);
            }
        }

    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on gameName, so a record with a package and URL but no "appname"
        // counts as empty.
        return TextUtils.isEmpty(gameName);
    }

    @Override
    public void clear() {
        gameLogo = null;
        gameName = null;
        id = 0;
        packag = "";
        // After clear, downloadUrl is null rather than "", so getStatus returns 0 and
        // getDownloadUrl yields null.
        downloadUrl = null;
        totalByte = 0;
        minRam = 0;
        minSdkVersion = 0;
        maxSdkVersion = 0;
        versionCode = 0;
        gameSize = 0;
        trId = null;
        storage = 0;
        downloadType = 0;
        downloadExtraData = null;
    }


    @Override
    public int getStatus() {
        // Returns 5 only when the URL is exactly "", for example when parse found no "downurl"
        // key.
        if ("".equals(getDownloadUrl())) return 5;
        else return 0;
    }

    @Override
    public String getPackageName() {
        return packag;
    }

    @NotNull
    @Override
    public String getIconPathUrl() {
        return gameLogo;
    }

    @NotNull
    @Override
    public String getAppName() {
        return gameName;
    }

    @Nullable
    @Override
    public DownloadModel getDownloadModel() {
        // Looked up by package name, so the result is whatever download the manager tracks for
        // packag.
        return DownloadManager.getInstance().getDownloadInfo(packag);
    }

    @Override
    public int getDownloadPercent() {
        return 0;
    }

    @Override
    public boolean getHasPlay() {
        return false;
    }

    @Override
    public int getEdition() {
        // Returns the smaller of the server versionCode and the installed edition. For example,
        // server 12 with installed 10 gives 10, server 8 with installed 10 gives 8, and 12 with
        // nothing installed gives 12.
        AppItem item = VirtualAppManager.Companion.getInstance().getAppItem(packag);
        if (item == null) {
            return versionCode;
        }
        if (versionCode > item.getEdition()) {
            return item.getEdition();
        }
        return versionCode;
    }

    @Override
    public int getAppId() {
        return id;
    }

    @Override
    public long getTotalByte() {
        return totalByte;
    }

    @NotNull
    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Nullable
    @Override
    public String getTrId() {
        return trId;
    }

    @Override
    public long getMinRam() {
        return minRam;
    }

    @Override
    public int getDownloadType() {
        return downloadType;
    }

    @Override
    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    @Override
    public int getMaxSdkVersion() {
        return maxSdkVersion;
    }

    @Override
    public long getStorage() {
        return storage;
    }

    @Override
    public long getDateLine() {
        // Returns the current time, so the value differs on every call.
        return System.currentTimeMillis();
    }

    @Nullable
    @Override
    public List<VirtualDeviceInfo> getBanPhones() {
        return deviceInfos;
    }

    public ArrayList<TagModel> getTheGameTags() {
        return gameTags;
    }

    @Override
    public JSONObject getExtraData() {
        // Built once on first use and then cached, so a later change to gameName is not reflected.
        // clear sets downloadExtraData to null, so the next call rebuilds it from the current id,
        // packag and gameName.
        if (downloadExtraData == null) {
            downloadExtraData = JsonUtilsExt.easyComposeJson(
                    "game_id", getAppId(),
                    "package_name", packag, "game_name", gameName);
        }
        return downloadExtraData;

    }
}
