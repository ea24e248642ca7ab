package com.framework.swapper;

import com.framework.swapper.interfaces.IHttpUserAgent;
import com.framework.swapper.interfaces.IServerHostManager;
import com.framework.swapper.interfaces.IStartupConfig;
import com.framework.swapper.interfaces.IStatEvent;
import com.framework.swapper.interfaces.IStorage;
import com.framework.swapper.interfaces.impl.ServerHostManagerAdapter;
import com.framework.swapper.interfaces.impl.StartupConfigAdapter;
import com.framework.swapper.interfaces.impl.StatEventAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 框架取得应用配置与服务的入口。应用启动时 register 一个 IApplicationSwapper；
 * 注册之前（或注册的实现返回 null 时）使用各 Adapter 的默认值
 */
public class ApplicationSwapper implements IApplicationSwapper {
    private static volatile ApplicationSwapper instance;

    private IApplicationSwapper swapper;

    private final IStartupConfig defaultStartupConfig = new StartupConfigAdapter();
    private final IServerHostManager defaultServerHostManager = new ServerHostManagerAdapter();
    private final IStatEvent defaultStatEvent = new StatEventAdapter();
    private final IHttpUserAgent defaultHttpAgent = new IHttpUserAgent() {
        @Override
        public String getHttpRequestAgent() {
            return "";
        }

        @Override
        public String getDownloadRequestAgent() {
            return "";
        }

        @Override
        public Map<String, String> getHttpRequestHeader() {
            return new HashMap<>();
        }
    };
    private final IStorage defaultStorage = new IStorage() {
        @Override
        public String getRootPath() {
            return "";
        }
    };

    public static ApplicationSwapper getInstance() {
        if (instance == null) {
            synchronized (ApplicationSwapper.class) {
                if (instance == null) {
                    instance = new ApplicationSwapper();
                }
            }
        }
        return instance;
    }

    private ApplicationSwapper() {
    }

    public void register(IApplicationSwapper swapper) {
        this.swapper = swapper;
    }

    @Override
    public IStartupConfig getStartupConfig() {
        IStartupConfig config = swapper != null ? swapper.getStartupConfig() : null;
        return config != null ? config : defaultStartupConfig;
    }

    @Override
    public String getRootPath() {
        String rootPath = swapper != null ? swapper.getRootPath() : null;
        return rootPath != null ? rootPath : "";
    }

    @Override
    public IServerHostManager getServerHostManager() {
        IServerHostManager manager = swapper != null ? swapper.getServerHostManager() : null;
        return manager != null ? manager : defaultServerHostManager;
    }

    @Override
    public IHttpUserAgent getHttpAgent() {
        IHttpUserAgent agent = swapper != null ? swapper.getHttpAgent() : null;
        return agent != null ? agent : defaultHttpAgent;
    }

    @Override
    public IStatEvent getStatEvent() {
        IStatEvent statEvent = swapper != null ? swapper.getStatEvent() : null;
        return statEvent != null ? statEvent : defaultStatEvent;
    }

    @Override
    public IStorage getStorage() {
        IStorage storage = swapper != null ? swapper.getStorage() : null;
        return storage != null ? storage : defaultStorage;
    }
}
