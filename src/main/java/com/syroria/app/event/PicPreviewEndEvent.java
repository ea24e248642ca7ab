package com.syroria.app.event;

import com.syroria.app.entity.ImageFile;

import java.util.List;

/**
 * Posted when the picture preview closes: the pictures selected in it, whether the selector should
 * finish too, the screen it was opened from and the id of the selector that opened it.
 */
public class PicPreviewEndEvent {
    private String event;
    private List<ImageFile> list;
    private boolean needFinish;
    private String from;
    private int id;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public List<ImageFile> getList() {
        return list;
    }

    public void setList(List<ImageFile> list) {
        this.list = list;
    }

    public boolean isNeedFinish() {
        return needFinish;
    }

    public void setNeedFinish(boolean needFinish) {
        this.needFinish = needFinish;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
