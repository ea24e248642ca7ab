package app.gamedetail;

import java.lang.reflect.Method;

/**
 * One hooked method of a system service proxy (the virtual engine's MethodProxy). call() runs in
 * place of the original method; by default it calls the original.
 * Part of the stand-in for the virtual-app engine that com.pm.api drives.
 */
public abstract class MethodHook {

    public abstract String getMethodName();

    public Object call(Object who, Method method, Object... args) throws Throwable {
        return method == null ? null : method.invoke(who, args);
    }

    @Override
    public String toString() {
        return "MethodHook(" + getMethodName() + ")";
    }
}
