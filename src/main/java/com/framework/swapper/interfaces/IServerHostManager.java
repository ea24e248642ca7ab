package com.framework.swapper.interfaces;

/**
 * 接口服务器地址管理
 */
public interface IServerHostManager {

    void resetApiServerHost();

    /**
     * 是否为动态接口（其响应的 Date 头用于校准网络时间）
     */
    boolean isDynamicApi(int serverType);

    /**
     * 是否已切换到备用地址
     */
    boolean isApiChanged(int serverType);

    /**
     * 请求失败时能否切换到备用地址
     */
    boolean isCouldChangeApi(int serverType);

    /**
     * 切换到备用地址，返回用备用地址替换后的 url
     */
    String changeApiHost(String url, int serverType);

    /**
     * 接口类型对应的服务器地址（不以 "/" 结尾）
     */
    String getApiServerHost(int serverType);

    String getApiServerHostStandby(int serverType);

    String getStaticWapApiServerHost();
}
