package com.framework.config;

/**
 * 配置项所在的 SharedPreferences 文件名，为空时使用默认文件
 */
public interface IConfigX {

    String getFileName();
}
