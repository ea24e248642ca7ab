package com.framework.service.interceptor;

import java.lang.reflect.Method;

/**
 * 服务代理方法调用的拦截器
 */
public interface Interceptor {

    Object intercept(Chain chain) throws Exception;

    interface Chain {

        Object proxyStub();

        Object target();

        Method method();

        Object[] parameters();

        /**
         * 交给下一个拦截器
         */
        Object invoke() throws Exception;

        void setTarget(Object o);

        void setMethod(Method method);

        void setParameters(Object[] args);
    }
}
