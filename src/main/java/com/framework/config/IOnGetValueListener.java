package com.framework.config;

/**
 * 读取配置值后的回调，可替换返回的值
 */
public interface IOnGetValueListener {

    Object onGetValue(Object obtainedValue);
}
