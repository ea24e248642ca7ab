/*
 * Ends the chain by reflectively calling the chain's current method on its current target with its
 * current parameters.
 */
package com.framework.service.interceptor.impl;

import com.framework.service.interceptor.Interceptor;

public class RealCallInterceptor implements Interceptor {
    @Override
    public Object intercept(Chain chain) throws Exception {
        return chain.method().invoke(chain.target(), chain.parameters());
    }
}
