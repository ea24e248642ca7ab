package com.im2.entity;

/** The content of a voice message: the uploaded file id, its length in ms and whether it was played ("1") or not ("0"). */
public class Voice {
    private String fileID;
    private long voice_time;
    private String read_status;

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public long getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(long voice_time) {
        this.voice_time = voice_time;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }
}
