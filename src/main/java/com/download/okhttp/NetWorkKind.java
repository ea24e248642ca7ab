package com.download.okhttp;

/**
 * 网络检测结果
 */
public enum NetWorkKind {
    /** 网络可用且可达 */
    HasNet,
    /** 网络连接着, 但不可达 */
    NoNet,
    /** 没有可用网络 */
    UnAvalible
}
