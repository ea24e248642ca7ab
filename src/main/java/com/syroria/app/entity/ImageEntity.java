package com.syroria.app.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of pictures, handed between screens as json.
 */
public class ImageEntity {

    private List<ImageFile> list;

    public ImageEntity(List<ImageFile> list) {
        this.list = list;
    }

    public List<ImageFile> getList() {
        return list;
    }

    public void setList(List<ImageFile> list) {
        this.list = list;
    }

    /**
     * Wraps picture urls as ImageFiles with an empty name and time 0.
     */
    public static List<ImageFile> getPreviewImages(List<String> urls) {
        List<ImageFile> images = new ArrayList<>();
        if (urls == null) {
            return images;
        }
        for (String url : urls) {
            images.add(new ImageFile(url, "", 0));
        }
        return images;
    }
}
