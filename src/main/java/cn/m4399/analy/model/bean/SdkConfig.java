/*
 * Holds process-wide SDK settings in public static mutable fields, with no synchronization. Any
 * write is seen by every reader of the class. Defaults apply until the fields are assigned.
 */
package cn.m4399.analy.model.bean;

import android.app.Activity;

public class SdkConfig {

    /**
     * 一次批量上报的条数。
     * 默认1000
     */
    public static int flushBufferSize = 1000;

    /**
     * 两次批量上传的间隔(单位：毫秒)
     * 默认5000毫秒
     */
    public static int flushIntervalMs = 5000;

    /**
     * 失败重发的次数
     * 默认为2
     */
    public static int retryCount = 2;

    /**
     * 最大的重发次数
     * 默认为3
     */
    public static int maxRetries = 3;

    /**
     * 调试模式
     */
    public static boolean debugEnabled = false;

    /**
     * 是否自动埋点
     */
    public static boolean traceEnabled = false;

    /**
     * 是否使用心跳统计机制
     */
    public static boolean heartbeatEnabled = false;

    /**
     * 是否发送数据
     * 默认true
     */
    public static boolean sendEnabled = true;

    /**
     * 测试模式
     * 默认false
     */
    public static boolean testMode = false;

    /**
     * 配置的Activity类
     */
    public static Class<? extends Activity> activityClass;

}
