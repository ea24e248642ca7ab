/*
 * Before continuing, wraps each argument whose declared type on the current method is not
 * AIDL-supported in a Data object. On the way back it unwraps a Data result through get(), so
 * callers receive plain values.
 */
package com.framework.service.interceptor.impl;

import com.framework.service.aidl.Data;
import com.framework.service.interceptor.Interceptor;
import com.framework.service.utils.TypeHandler;

import java.lang.reflect.Method;

public class TypeConvertInterceptor implements Interceptor {

    TypeHandler typeHandler = new TypeHandler();

    @Override
    public Object intercept(Chain chain) throws Exception {
        Method type = chain.method();
        chain.setParameters(typeHandler.convertParam(type.getParameterTypes(), chain.parameters()));

        Object result = chain.invoke();

        if (result instanceof Data) {
            result = ((Data) result).get();
        }

        return result;
    }
}
