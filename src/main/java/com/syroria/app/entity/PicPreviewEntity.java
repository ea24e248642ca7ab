package com.syroria.app.entity;

/**
 * A picture edited in the preview: its source path, list position and new file.
 */
public class PicPreviewEntity {

    private String path;
    private int position;
    private ImageFile imageFile;

    public PicPreviewEntity(String path, int position, ImageFile imageFile) {
        this.path = path;
        this.position = position;
        this.imageFile = imageFile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageFile getImageFile() {
        return imageFile;
    }

    public void setImageFile(ImageFile imageFile) {
        this.imageFile = imageFile;
    }
}
