package com.syroria.app.event;

import com.syroria.app.entity.ImageFile;

import java.util.List;

/**
 * Posted by the picture selector: the event name, the pictures chosen in the grid (or the one
 * picture taken or handed in, in file), the id of the view that asked and where it was opened from.
 */
public class PicSelectorEvent {
    private String event;
    private List<ImageFile> list;
    private ImageFile file;
    private int id;
    private String from;

    public PicSelectorEvent(String event) {
        this.event = event;
    }

    public PicSelectorEvent(String event, List<ImageFile> list, int id, String from) {
        this.event = event;
        this.list = list;
        this.id = id;
        this.from = from;
    }

    public String getEvent() {
        return event;
    }

    public List<ImageFile> getList() {
        return list;
    }

    public ImageFile getFile() {
        return file;
    }

    public void setFile(ImageFile file) {
        this.file = file;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
