package com.syroria.app.im.helper.img;

/**
 * The content of an image message as stored and sent: the local file path (sender side), the
 * uploaded URL (empty until the upload succeeds) and the picture's size in pixels.
 */
public class ImgDBEntity {
    private String local_path;
    private String net_path;
    private int width;
    private int height;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getNet_path() {
        return net_path;
    }

    public void setNet_path(String net_path) {
        this.net_path = net_path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
