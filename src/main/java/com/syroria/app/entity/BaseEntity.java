package com.syroria.app.entity;

/**
 * Typed envelope of the older HTTP layer: code, message and the payload data of type T.
 * isSuccess() tells whether the server answered the success code 10000.
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 10000;
    }
}
