package app.gamedetail;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Class helpers of the virtual-app engine's hooks.
 */
public class ClassUtils {

    /** Every interface the class and its superclasses implement, each once. */
    public static Class<?>[] getAllInterfaces(Class<?> cls) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        return interfaces.toArray(new Class<?>[0]);
    }
}
