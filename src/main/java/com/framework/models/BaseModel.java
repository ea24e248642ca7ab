package com.framework.models;

/**
 * 数据模型基类
 */
public abstract class BaseModel {

    /**
     * 清空数据
     */
    public abstract void clear();

    /**
     * 是否没有数据
     */
    public abstract boolean isEmpty();
}
