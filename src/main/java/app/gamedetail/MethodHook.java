package app.gamedetail;

import com.lody.virtual.client.hook.annotations.LogInvocation;

import java.lang.reflect.Method;

/**
 * One hooked method of a system service proxy (the virtual engine's MethodProxy). call() runs in
 * place of the original method; by default it calls the original.
 * Part of the stand-in for the virtual-app engine that com.pm.api drives.
 */
public abstract class MethodHook {

    public abstract String getMethodName();

    /** Whether the hook runs; a disabled hook lets calls through to the original. */
    public boolean isEnable() {
        return true;
    }

    /** When calls through this hook are logged. */
    public LogInvocation.Condition getInvocationLoggingCondition() {
        return LogInvocation.Condition.NEVER;
    }

    /** Runs before call(); false skips the hook and calls the original method. */
    public boolean beforeCall(Object who, Method method, Object... args) {
        return true;
    }

    /** Runs after call(); its answer is what the caller gets. */
    public Object afterCall(Object who, Method method, Object[] args, Object result) throws Throwable {
        return result;
    }

    public Object call(Object who, Method method, Object... args) throws Throwable {
        return method == null ? null : method.invoke(who, args);
    }

    @Override
    public String toString() {
        return "MethodHook(" + getMethodName() + ")";
    }
}
