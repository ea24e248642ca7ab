package com.im2.entity;

import com.google.gson.Gson;

/** The content of a custom message: a title (the summary shown), the content (often JSON) and its type. */
public class CustomMsg {
    private String title;
    private String content;
    private String type;

    public CustomMsg() {
    }

    public CustomMsg(String title, String content, String type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    /** Reads a custom message from its JSON; null when the text is not one. */
    public static CustomMsg parseMsg(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, CustomMsg.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
