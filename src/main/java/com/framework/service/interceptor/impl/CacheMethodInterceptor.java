/*
 * Replaces the proxied method on the chain with a matching public method of the current target's
 * class, found by reflection, and then continues the chain. Lookups are memoised per proxied
 * method, and the memo is cleared whenever the target's hashCode differs from the last one seen,
 * so a new target object gets fresh lookups.
 */
package com.framework.service.interceptor.impl;

import android.util.Log;

import com.framework.service.interceptor.Interceptor;
import com.framework.service.utils.TypeHandler;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheMethodInterceptor implements Interceptor {

    Map<Method, Method> methodCache = new ConcurrentHashMap<>();
    int targetHash = 0;
    TypeHandler typeHandler = new TypeHandler();

    @Override
    public Object intercept(Chain chain) throws Exception {
        chain.setMethod(resolveMethod(chain.method(), chain.parameters(), chain.target()));
        return chain.invoke();
    }

    Method resolveMethod(Method method, Object[] args, Object target) throws NoSuchMethodException {

        if (targetHash != target.hashCode()) {
            synchronized (this) {
                methodCache.clear();
                targetHash = target.hashCode();
            }
        }

        // The cache is keyed only by the proxied method, so the argument types of the first call
        // decide the resolved method for later calls until the cache is cleared.
        Method result = methodCache.get(method);
        if (result == null) {
            result = findMethod(target, method, args);
            methodCache.put(method, result);
        }
        return result;
    }

    Method findMethod(Object target, Method method, Object[] args)
            throws NoSuchMethodException {
        String methodName = method.getName();
        Class clazz = target.getClass();

        // Boxed arguments come back as primitives and HashMap or ArrayList as Map or List, because
        // getMethod matches exact declared types; for example (5, "a") is looked up as (int,
        // String).
        Class[] paramsTypes = typeHandler.paramType(args);
        // A null argument has no class of its own, so the proxied method's declared type stands in.
        for (int i = 0; paramsTypes != null && i < paramsTypes.length; i++) {
            if (args[i] == null) {
                paramsTypes[i] = method.getParameterTypes()[i];
            }
        }


        try {
            Log.d("gamecenter", "try method " + method + " with type " + Arrays.toString(paramsTypes));
            return clazz.getMethod(methodName, paramsTypes);
        } catch (NoSuchMethodException e) {
            Log.w("gamecenter", "findMethod error " + e.getMessage());
            Log.w("gamecenter", "can not found method " + methodName + " with type " + Arrays.toString(paramsTypes) + " from " + clazz);
            Method[] methods = clazz.getMethods();
            for (Method m : methods) {
                Log.d("gamecenter", "target method " + m);
            }
        }

        // fall back to a method whose name carries the parameter type signature
        methodName = methodName + "_" + typeHandler.compose(paramsTypes == null ? new Class[0] : paramsTypes);
        Log.i("gamecenter", "try method name with param type: " + methodName);
        return clazz.getMethod(methodName, paramsTypes);
    }


}
