/*
 * Wraps an OkHttp response together with the MD5 the API reported, and reads Content-MD5 and
 * Content-Length once in the constructor. Callers then ask whether the length header was present,
 * what the total size is, and whether the two MD5 values differ.
 */
package com.download.okhttp;

import android.text.TextUtils;

import okhttp3.Headers;
import okhttp3.Response;

public class HeadResponse {
    //Head 数据是否有效
    private boolean mHeadValid = true;

    //接口MD5与响应MD5不一致, 视为被劫持
    private boolean mKidnaps = false;

    //Total length
    private long mTotal = 0;

    private String mContextMd5;
    private String mApiMd5;

    private Response response;

    /**
     * A null response leaves every flag at its default, so isHeadValid stays true with a total of
     * 0, and the delegating getters return null, false or 0.
     */
    public HeadResponse(Response response, String md5) {
        this.response = response;
        this.mApiMd5 = md5;
        parseHeaders();
    }

    public boolean isHeadValid() {
        return mHeadValid;
    }

    public long getTotal() {
        return mTotal;
    }

    public boolean isKidnaps() {
        return mKidnaps;
    }

    public Headers headers() {
        return response != null ? response.headers() : null;
    }

    public boolean isSuccessful() {
        return response != null ? response.isSuccessful() : false;
    }

    public int code() {
        return response != null ? response.code() : 0;
    }

    public String getContextMd5() {
        return mContextMd5;
    }

    private void parseHeaders() {
        if (response == null) {
            return;
        }

        Headers headers = response.headers();

        mContextMd5 = headers.get("Content-MD5");

        String totalString = headers.get("Content-Length");
        // A missing or empty Content-Length marks the head invalid and leaves mTotal at 0.
        if (TextUtils.isEmpty(totalString)) {
            mHeadValid = false;
        } else {
            mTotal = Long.parseLong(totalString);
        }

        // The comparison is case-sensitive and needs only a non-empty API MD5, so an absent
        // Content-MD5 header also counts as a mismatch.
        if (!TextUtils.isEmpty(mApiMd5) && !mApiMd5.equals(mContextMd5)) {
            mKidnaps = true;
        }
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "HeadResponse{" +
                "mHeadValid=" + mHeadValid +
                ", mKidnaps=" + mKidnaps +
                ", mTotal=" + mTotal +
                ", mContextMd5='" + mContextMd5 + '\'' +
                ", mApiMd5='" + mApiMd5 + '\'' +
                '}';
    }
}
