package com.syroria.app.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request of the older HTTP layer: the three path pieces (module, ac, op) that UrlFactory joins
 * into the URL, the form parameters, and for uploads the files with their part names and an
 * optional video.
 */
public class APIEntity {

    private String mod;
    private String ac;
    private String op;
    private HashMap<String, String> param;
    /**
     * File paths and their part names go in pairs, index by index.
     */
    private List<String> filePath = new ArrayList<>();
    private List<String> fileKeyList = new ArrayList<>();
    private String videoPath;

    public APIEntity(String mod, String ac, String op) {
        this(mod, ac, op, new HashMap<String, String>());
    }

    /**
     * A HashMap given here is kept as it is, so entries put into it later are sent too; any other
     * map is copied.
     */
    public APIEntity(String mod, String ac, String op, Map<String, String> param) {
        this.mod = mod;
        this.ac = ac;
        this.op = op;
        if (param instanceof HashMap) {
            this.param = (HashMap<String, String>) param;
        } else {
            this.param = param == null ? new HashMap<String, String>() : new HashMap<>(param);
        }
    }

    public String getMod() {
        return mod;
    }

    public String getAc() {
        return ac;
    }

    public String getOp() {
        return op;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public List<String> getFileKeyList() {
        return fileKeyList;
    }

    public void setFileKeyList(List<String> fileKeyList) {
        this.fileKeyList = fileKeyList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
