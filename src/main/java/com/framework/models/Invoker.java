package com.framework.models;

import java.lang.reflect.Method;

/**
 * 保存一次方法调用（方法、目标对象、参数），供以后再执行
 */
public class Invoker {
    private final Method method;
    private final Object target;
    private final Object[] args;

    public Invoker(Method method, Object target, Object[] args) {
        this.method = method;
        this.target = target;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    public Object getTarget() {
        return target;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * 执行保存的调用
     */
    public Object invoke() throws Exception {
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(target, args);
    }
}
