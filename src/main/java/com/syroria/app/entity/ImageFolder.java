package com.syroria.app.entity;

import java.util.List;

/**
 * A folder of pictures: its name, path, cover and pictures.
 */
public class ImageFolder {

    private String name;
    private String path;
    private ImageFile cover;
    private List<ImageFile> images;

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

    public ImageFile getCover() {
        return cover;
    }

    public void setCover(ImageFile cover) {
        this.cover = cover;
    }

    public List<ImageFile> getImages() {
        return images;
    }

    public void setImages(List<ImageFile> images) {
        this.images = images;
    }
}
