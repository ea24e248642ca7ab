/*
 * Maps integer codes to download implementation types and their names; valueOf(Integer) returns
 * OKHttp for null, 0 and unknown codes.
 */
package com.download;

/**
 * 下载框架类型
 */
public enum DownloadImplType {

    Default(0, "httpClient"),
    OKHttp(1, "okHttp"),
    OKHttpPiece(2, "okHttp_piece"),
    TRShare(3, "tr_share"),
    ;

    /**
     * The initialisers are overwritten by the constructor for every constant.
     */
    private int mType = 0;
    private String mName = "httpClient";

    DownloadImplType(int type, String name) {
        mType = type;
        mName = name;
    }

    /**
     * Overloads the generated valueOf(String). Default is never returned, since code 0 falls to
     * OKHttp.
     */
    public static DownloadImplType valueOf(Integer type) {
        DownloadImplType retType = DownloadImplType.OKHttp;
        if (type == null) {
            return retType;
        }
        switch (type) {
            case 1:
                retType = DownloadImplType.OKHttp;
                break;
            case 2:
                retType = DownloadImplType.OKHttpPiece;
                break;
            case 3:
                retType = DownloadImplType.TRShare;
               break;
            default:
                break;
        }
        return retType;
    }

    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }
}
