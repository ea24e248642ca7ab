package com.framework.swapper.interfaces;

/**
 * 应用文件的存储位置
 */
public interface IStorage {

    /**
     * 应用在存储卷上的根目录名（相对于卷的根路径）
     */
    String getRootPath();
}
