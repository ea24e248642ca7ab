package app.gamedetail;

import java.util.HashMap;
import java.util.Map;

/**
 * A system service proxy with its table of method hooks (the virtual engine's
 * MethodInvocationProxy / MethodInvocationStub pair).
 * Part of the stand-in for the virtual-app engine that com.pm.api drives: no system service is
 * really replaced, only the hook table is kept.
 */
public abstract class HookProxy {

    private final InvocationStub invocationStub = new InvocationStub();

    public InvocationStub getInvocationStub() {
        return invocationStub;
    }

    public static class InvocationStub {
        private final Map<String, MethodHook> hooks = new HashMap<>();

        /** The hook for a method name, or null. */
        public MethodHook getHook(String methodName) {
            return hooks.get(methodName);
        }

        /** The live table: a put replaces the hook of that name. */
        public Map<String, MethodHook> getAllHooks() {
            return hooks;
        }

        public MethodHook addHook(MethodHook hook) {
            if (hook != null && hook.getMethodName() != null) {
                hooks.put(hook.getMethodName(), hook);
            }
            return hook;
        }
    }
}
