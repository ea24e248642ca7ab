package com.syroria.app.entity;

/**
 * Response of the service device id request.
 */
public class ServiceIDEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String device;
        private String multi;

        public String getDevice() {
            return device;
        }

        public String getMulti() {
            return multi;
        }
    }
}
