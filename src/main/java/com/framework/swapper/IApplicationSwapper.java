package com.framework.swapper;

import com.framework.swapper.interfaces.IHttpUserAgent;
import com.framework.swapper.interfaces.IServerHostManager;
import com.framework.swapper.interfaces.IStartupConfig;
import com.framework.swapper.interfaces.IStatEvent;
import com.framework.swapper.interfaces.IStorage;

/**
 * 应用向框架提供的配置与服务
 */
public interface IApplicationSwapper {

    IStartupConfig getStartupConfig();

    String getRootPath();

    IServerHostManager getServerHostManager();

    IHttpUserAgent getHttpAgent();

    IStatEvent getStatEvent();

    IStorage getStorage();
}
