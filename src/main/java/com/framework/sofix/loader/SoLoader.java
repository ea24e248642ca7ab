package com.framework.sofix.loader;

/**
 * 实际加载 so 的方式（一般委托给 System.loadLibrary / System.load，
 * 由调用方实现以便使用其自身的 ClassLoader）
 */
public interface SoLoader {

    void loadLibrary(String libName);

    void load(String absPath);
}
