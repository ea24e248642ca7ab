/*
 * Launch modes derived from the stored version code: normal start, first install, upgrade.
 */
package com.syroria.app.activity.splash;

public enum OpenModeEnum {
    NORMAL(0, "正常启动"),

    INSTALL(1, "首次安装"),

    UPGRADE(2, "升级");

    private int code;
    private String msg;

    OpenModeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
