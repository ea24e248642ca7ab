package com.download.okhttp.kidnaps;

import java.io.IOException;

/**
 * 下载被劫持(返回码或内容 md5 不符), 需要切换域名后重新下载
 */
public class KidnapException extends IOException {

    public KidnapException(String detailMessage) {
        super(detailMessage);
    }
}
