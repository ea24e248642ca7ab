// Stand-in for the VirtualApp engine's InvocationStubManager (obfuscated name "d"), not served:
// hands out one injector instance per injector class (created on first request).
package com.lody.virtual.client.core;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final d INSTANCE = new d();
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    public static d e() {
        return INSTANCE;
    }

    public synchronized Object b(Class<?> clazz) {
        if (clazz == null) return null;
        Object injector = injectors.get(clazz);
        if (injector == null) {
            try {
                injector = clazz.getDeclaredConstructor().newInstance();
                injectors.put(clazz, injector);
            } catch (Exception e) {
                return null;
            }
        }
        return injector;
    }
}
