/*
 * A plain Serializable data holder: each field is private and is read or written only through its
 * matching getter and setter. There is no validation, no derived value and no link between fields,
 * so any combination of values can be stored.
 */
package com.galvibex.mobile.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping a field makes earlier serialized forms unreadable.
 */
public class SaveEntity implements Serializable{

    private int id;
    private int game_mode ;
    /**
     * Object fields such as this one and compressed_md5 stay null until their setter is called,
     * and their getters then return null.
     */
    private String content_hash;
    private int serial_id;
    private long create_time;
    private long gs_report_time;
    private int derived_from;
    private int derived_count;
    private long compressed_size;
    private String compressed_md5;
    /**
     * upload_time is the only field with an explicit initializer; it equals the default 0, so
     * getUpload_time returns 0 until setUpload_time is called.
     */
    private long upload_time = 0;



    public String getCompressed_md5() {
        return compressed_md5;
    }

    public long getCompressed_size() {
        return compressed_size;
    }

    public String getContent_hash() {
        return content_hash;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDerived_count() {
        return derived_count;
    }

    public int getDerived_from() {
        return derived_from;
    }

    public int getGame_mode() {
        return game_mode;
    }

    public long getGs_report_time() {
        return gs_report_time;
    }

    public int getId() {
        return id;
    }

    public int getSerial_id() {
        return serial_id;
    }

    public void setCompressed_md5(String compressed_md5) {
        this.compressed_md5 = compressed_md5;
    }

    public void setCompressed_size(long compressed_size) {
        this.compressed_size = compressed_size;
    }

    public void setContent_hash(String content_hash) {
        this.content_hash = content_hash;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDerived_count(int derived_count) {
        this.derived_count = derived_count;
    }

    public void setDerived_from(int derived_from) {
        this.derived_from = derived_from;
    }

    public void setGame_mode(int game_mode) {
        this.game_mode = game_mode;
    }

    public void setGs_report_time(long gs_report_time) {
        this.gs_report_time = gs_report_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSerial_id(int serial_id) {
        this.serial_id = serial_id;
    }

    public long getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(long upload_time) {
        this.upload_time = upload_time;
    }



}
