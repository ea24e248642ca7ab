/*
 * Carries one proxied call (proxy, target, method and arguments) through a list of interceptors,
 * one step per chain object. Each invoke runs the interceptor at the current index with a new
 * chain pointing at the next index. That new chain copies the current target, method and
 * arguments, so whatever an interceptor sets before calling invoke is what later interceptors see.
 * The last interceptor reached must return without calling invoke, as RealCallInterceptor does,
 * since invoking past the end makes List.get throw.
 */
package com.framework.service.interceptor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class DefaultChain implements Interceptor.Chain {
    List<Interceptor> interceptors;
    int index = 0;
    Object proxy;
    Object target;
    Method method;
    Object[] args;

    public DefaultChain(List<Interceptor> interceptors, Object proxy, Object target, Method method, Object[] args) {
        this.interceptors = interceptors;
        this.proxy = proxy;
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public DefaultChain(List<Interceptor> interceptors, Object proxy, Object target, Method method, Object[] args, int index) {
        this(interceptors, proxy, target, method, args);
        this.index = index;
    }

    @Override
    public Object proxyStub() {
        return proxy;
    }

    @Override
    public Object target() {
        return target;
    }

    @Override
    public Method method() {
        return method;
    }

    @Override
    public Object[] parameters() {
        return args;
    }

    @Override
    public Object invoke() throws Exception {
        // For example, a chain at index 1 runs interceptors.get(1) with a fresh chain at index 2.
        // This object is left as it was, so a loop such as RetryInterceptor's can set a new target
        // and call invoke again.
        return interceptors.get(index).intercept(new DefaultChain(interceptors, proxy, target, method, args, index + 1));
    }

    @Override
    public void setTarget(Object o) {
        target = o;
    }

    @Override
    public void setMethod(Method method) {
        this.method = method;
    }

    @Override
    public void setParameters(Object[] args) {
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultChain that = (DefaultChain) o;

        // Equality ignores the interceptor list, proxy and index, and needs a non-null target and
        // method or it throws.
        if (!target.equals(that.target)) return false;
        if (!method.equals(that.method)) return false;
        return Arrays.equals(args, that.args);

    }

    @Override
    public int hashCode() {
        int result = target.hashCode();
        result = 31 * result + method.hashCode();
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }
}
