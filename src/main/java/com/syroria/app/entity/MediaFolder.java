package com.syroria.app.entity;

import java.util.List;

/**
 * A folder of videos: its name, path, cover file and files.
 */
public class MediaFolder {

    private String name;
    private String path;
    private MediaFile coverMediaFile;
    private List<MediaFile> mediaFileList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaFile getCoverMediaFile() {
        return coverMediaFile;
    }

    public void setCoverMediaFile(MediaFile coverMediaFile) {
        this.coverMediaFile = coverMediaFile;
    }

    public List<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(List<MediaFile> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }
}
