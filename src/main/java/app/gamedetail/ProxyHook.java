/*
 * Wraps a target object in a java.lang.reflect.Proxy and routes each call by method name to a
 * registered MethodHook. When no hook is registered for a name, the fallback hook is used. When
 * hooking is enabled and beforeCall agrees, the handler runs the hook's call and afterCall;
 * otherwise it invokes the target directly. The proxy-wide and per-hook logging conditions
 * together decide whether arguments, result or error and elapsed time are logged. The hook map is
 * read on each call, so hooks added or removed later affect later calls.
 */
package app.gamedetail;

import android.text.TextUtils;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.hook.annotations.LogInvocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ProxyHook<T> {
    private static final String TAG = "t";

    private MethodHook fallbackHook;
    private Map<String, MethodHook> hooks = new HashMap<>();
    private LogInvocation.Condition loggingCondition = LogInvocation.Condition.NEVER;
    private T proxy;
    private T target;

    public ProxyHook(T target) {
        // Null interfaces make the other constructor proxy every interface that
        // ClassUtils.getAllInterfaces finds for the target's class.
        this(target, (Class<?>[]) null);
    }

    public ProxyHook(T target, Class<?>... interfaces) {
        this.target = target;
        // With a null target no proxy is built and getProxy returns null.
        if (target != null) {
            interfaces = interfaces == null ? ClassUtils.getAllInterfaces(target.getClass()) : interfaces;
            // Uses the target class's loader; every call on the proxy lands in
            // HookInvocationHandler.invoke.
            this.proxy = (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces, new HookInvocationHandler());
        }
    }

    private void dumpHooks() {
        StringBuilder stringBuilder = new StringBuilder(50);
        stringBuilder.append("*********************");
        for (MethodHook hook : this.hooks.values()) {
            stringBuilder.append(hook.getMethodName());
            stringBuilder.append("\n");
        }
        stringBuilder.append("*********************");
        Logger4.info(TAG, stringBuilder.toString());
    }

    /**
     * A hook with a null or empty method name is not stored. If a hook for that name already
     * exists, the first one stays and a warning is logged. The argument is returned in every case.
     */
    public MethodHook addHook(MethodHook hook) {
        if (hook == null || TextUtils.isEmpty(hook.getMethodName())) {
            return hook;
        }
        if (this.hooks.containsKey(hook.getMethodName())) {
            Logger4.warn(TAG, "The Hook(%s, %s) you added has been in existence.", new Object[]{hook.getMethodName(), hook.getClass().getName()});
            return hook;
        }
        this.hooks.put(hook.getMethodName(), hook);
        return hook;
    }

    public void addHooks(ProxyHook proxyHook) {
        // putAll overwrites hooks with the same name, unlike addHook, which keeps the existing
        // one.
        this.hooks.putAll(proxyHook.getHooks());
    }

    public void clearHooks() {
        this.hooks.clear();
    }

    /**
     * Returns fallbackHook, which may be null, when no hook matches the name; the cast to H is
     * unchecked.
     */
    public <H extends MethodHook> H getHook(String methodName) {
        MethodHook hook = this.hooks.get(methodName);
        if (hook == null) {
            return (H) this.fallbackHook;
        }
        return (H) hook;
    }

    public int getHookCount() {
        return this.hooks.size();
    }

    public Map<String, MethodHook> getHooks() {
        // Returns the live map, so callers' changes alter dispatch.
        return this.hooks;
    }

    public LogInvocation.Condition getLoggingCondition() {
        return this.loggingCondition;
    }

    public T getProxy() {
        return this.proxy;
    }

    public T getTarget() {
        return this.target;
    }

    public void removeHook(MethodHook hook) {
        if (hook != null) {
            removeHookByName(hook.getMethodName());
        }
    }

    public MethodHook removeHookByName(String methodName) {
        return this.hooks.remove(methodName);
    }

    public void setFallbackHook(MethodHook fallbackHook) {
        this.fallbackHook = fallbackHook;
    }

    public void setLoggingCondition(LogInvocation.Condition logInvocation) {
        this.loggingCondition = logInvocation;
    }

    private class HookInvocationHandler implements InvocationHandler {
        private HookInvocationHandler() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] args) throws Throwable {
            // Start time for the elapsed-time figure in the log line.
            long currentTimeMillis = System.currentTimeMillis();
            MethodHook hook = getHook(method.getName());
            // Hooking requires the VirtualCore.K().z() call to return true, a non-null hook and
            // the hook's isEnable.
            boolean enabled = VirtualCore.K().z() && hook != null && hook.isEnable();
            // Logging is skipped only when the proxy's condition is NEVER and the hook is missing
            // or its own condition is also NEVER.
            boolean shouldLog = !(ProxyHook.this.loggingCondition == LogInvocation.Condition.NEVER
                    && (hook == null || hook.getInvocationLoggingCondition() == LogInvocation.Condition.NEVER));
            String argsText = null;
            if (shouldLog) {
                try {
                    String text = Arrays.toString(args);
                    // Strips the brackets Arrays.toString adds, e.g. [1, x] becomes 1, x.
                    argsText = text.substring(1, text.length() - 1);
                } catch (Throwable th) {
                    argsText = "" + th.getMessage();
                }
            }
            Object callResult = null;
            Object result;
            try {
                // If beforeCall returns false, the hook is bypassed and the target is invoked
                // directly.
                if (enabled && hook.beforeCall(ProxyHook.this.target, method, args)) {
                    callResult = hook.call(ProxyHook.this.target, method, args);
                    // afterCall receives call's result, and its return value becomes the proxy's
                    // result.
                    result = hook.afterCall(ProxyHook.this.target, method, args, callResult);
                } else {
                    result = method.invoke(ProxyHook.this.target, args);
                }
            } catch (Throwable e) {
                Throwable error = e;
                try {
                    // rethrow the real cause instead of the reflection wrapper
                    if (error instanceof InvocationTargetException
                            && ((InvocationTargetException) error).getTargetException() != null) {
                        error = ((InvocationTargetException) error).getTargetException();
                    }
                    throw error;
                } finally {
                    if (shouldLog) {
                        // The higher of the proxy and hook log levels is used; a negative level
                        // means nothing is logged.
                        int logLevel = ProxyHook.this.loggingCondition.getLogLevel(enabled, error != null);
                        if (hook != null) {
                            logLevel = Math.max(logLevel, hook.getInvocationLoggingCondition().getLogLevel(enabled, error != null));
                        }
                        if (logLevel >= 0) {
                            // On error, the logged result is the throwable's toString.
                            String resultText = error == null ? method.getReturnType().equals(Void.TYPE) ? "void" : String.valueOf(callResult) : error.toString();
                            Logger4.info(TAG, method.getDeclaringClass().getSimpleName() + "." + method.getName() + "(" + argsText + ") => " + resultText + " time:" + (System.currentTimeMillis() - currentTimeMillis), new Object[0]);
                        }
                    }
                }
            }
            if (shouldLog) {
                // Success path: levels are computed with the error flag false.
                int logLevel = ProxyHook.this.loggingCondition.getLogLevel(enabled, false);
                if (hook != null) {
                    logLevel = Math.max(logLevel, hook.getInvocationLoggingCondition().getLogLevel(enabled, false));
                }
                if (logLevel >= 0) {
                    // Void methods log "void"; others log the value returned by afterCall or the
                    // target.
                    String resultText = method.getReturnType().equals(Void.TYPE) ? "void" : String.valueOf(result);
                    Logger4.info(TAG, method.getDeclaringClass().getSimpleName() + "." + method.getName() + "(" + argsText + ") => " + resultText + " time:" + (System.currentTimeMillis() - currentTimeMillis), new Object[0]);
                }
            }
            return result;
        }
    }
}
