package com.framework.service.fetcher.proxy;

/**
 * 提供可调用的代理对象（如远程服务的 Binder 代理）；调用出错时通过 error 通知，以便下次重新获取
 */
public interface ProxyFetcher<T> {

    T getProxy() throws Exception;

    void error(Throwable e);
}
