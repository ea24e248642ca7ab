package com.framework.database;

/**
 * 写数据库的任务，交给表对应的 WriteDbThreadPool 执行
 */
public abstract class WriteThreadTask implements Runnable {
}
