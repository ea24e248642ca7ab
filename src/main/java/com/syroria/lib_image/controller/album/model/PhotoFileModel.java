/*
 * Holds one media file's path and metadata as a pageable list item that can travel through a
 * Parcel. Equality and hashing rest on filePath alone, while getId serves the paging layer.
 * isLegal accepts a model only when its path is non-empty and the file still exists on disk.
 */
package com.syroria.lib_image.controller.album.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syroria.lib_support.paging.PagingItem;
import com.syroria.lib_utils.utils.MediaFileUtils;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class PhotoFileModel implements Parcelable, PagingItem {
    public String id;
    public String filePath;
    public String mimeType;
    public String title;
    public long date;
    public long size;


    /**
     * Sets every string to empty and every number to zero; the shorter constructors below leave
     * the strings they do not take as null.
     */
    public PhotoFileModel() {
        this.id = "";
        this.filePath = "";
        this.mimeType = "";
        this.title = "";
        this.date = 0;
        this.size = 0;
    }

    public PhotoFileModel(String filePath) {
        this.filePath = filePath;
    }

    public PhotoFileModel(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    /**
     * size is not taken here and stays 0 until it is assigned directly.
     */
    public PhotoFileModel(String id, String filePath,
                          String mimeType, String title, long date) {
        this.id = id;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.title = title;
        this.date = date;
    }

    public boolean isLegal() {
        return !TextUtils.isEmpty(filePath) && MediaFileUtils.isFileExists(filePath);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.filePath);
        dest.writeString(this.mimeType);
        dest.writeString(this.title);
        dest.writeLong(this.date);
        dest.writeLong(this.size);
    }
    protected PhotoFileModel(Parcel in) {
        this.id = in.readString();
        this.filePath = in.readString();
        this.mimeType = in.readString();
        this.title = in.readString();
        this.date = in.readLong();
        this.size = in.readLong();
    }

    public static final Creator<PhotoFileModel> CREATOR = new Creator<PhotoFileModel>() {
        @Override
        public PhotoFileModel createFromParcel(Parcel parcel) {
            return new PhotoFileModel(parcel);
        }

        @Override
        public PhotoFileModel[] newArray(int i) {
            return new PhotoFileModel[i];
        }
    };

    @Override
    @Nullable
    public String getId() {
        return id;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class match is exact, so a subclass instance with the same path is never equal to
        // this one.
        if (o == null || getClass() != o.getClass()) return false;
        PhotoFileModel model = (PhotoFileModel) o;
        // Models with the same filePath are equal whatever their id, title or date, so hash-based
        // collections collapse them into one entry.
        return filePath.equals(model.filePath);
    }

    @Override
    public int hashCode() {
        // Hashes only filePath to stay consistent with equals.
        return Objects.hash(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
