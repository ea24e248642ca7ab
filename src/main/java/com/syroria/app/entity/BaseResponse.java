package com.syroria.app.entity;

import com.google.gson.JsonElement;

/**
 * Envelope of every answer of the older HTTP layer: code (10000 is success), message, and the
 * payload under data. The payload is kept as parsed JSON so that the envelope, written back to a
 * string, reads into any typed entity with the same keys.
 */
public class BaseResponse {

    private int code;
    private String message;
    private JsonElement data;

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
}
