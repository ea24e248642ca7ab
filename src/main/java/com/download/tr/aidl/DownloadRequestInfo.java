package com.download.tr.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.download.DownloadModel;

/**
 * 交给 AR 引擎下载进程的下载信息（跨进程传递）
 */
public class DownloadRequestInfo implements Parcelable {

    private String packageName;
    private String downloadUrl;
    private String md5;
    private int gameId;
    private String uuid;
    private String trFilePath;

    public DownloadRequestInfo(DownloadModel model) {
        packageName = model.getPackageName();
        downloadUrl = model.getDownloadUrl();
        md5 = model.getDownloadMd5();
        Object id = model.getExtra("game_id");
        gameId = id instanceof Number ? ((Number) id).intValue() : 0;
        uuid = model.getExtra("download_uuid", "");
        trFilePath = model.getExtra("tr_file", "");
    }

    protected DownloadRequestInfo(Parcel in) {
        packageName = in.readString();
        downloadUrl = in.readString();
        md5 = in.readString();
        gameId = in.readInt();
        uuid = in.readString();
        trFilePath = in.readString();
    }

    public static final Creator<DownloadRequestInfo> CREATOR = new Creator<DownloadRequestInfo>() {
        @Override
        public DownloadRequestInfo createFromParcel(Parcel in) {
            return new DownloadRequestInfo(in);
        }

        @Override
        public DownloadRequestInfo[] newArray(int size) {
            return new DownloadRequestInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeString(md5);
        dest.writeInt(gameId);
        dest.writeString(uuid);
        dest.writeString(trFilePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public int getGameId() {
        return gameId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTrFilePath() {
        return trFilePath;
    }

    @Override
    public String toString() {
        return "DownloadRequestInfo{packageName=" + packageName + ", downloadUrl=" + downloadUrl + ", md5=" + md5
                + ", gameId=" + gameId + ", uuid=" + uuid + ", trFilePath=" + trFilePath + '}';
    }
}
