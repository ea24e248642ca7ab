// Stand-in for the virtual-app engine's reflection mirror package: the common base of its handles,
// which finds the real member named like the mirror's field.
package mirror;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

abstract class RefMember {

    static Field field(Class<?> cls, Field mirrorField) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(mirrorField.getName());
        f.setAccessible(true);
        return f;
    }

    /** The method of the mirror field's name: the overload its @MethodParams names, else the first of that name. */
    static Method method(Class<?> cls, Field mirrorField) throws NoSuchMethodException {
        MethodParams params = mirrorField.getAnnotation(MethodParams.class);
        Method m = null;
        if (params != null) {
            m = cls.getDeclaredMethod(mirrorField.getName(), params.value());
        } else {
            for (Method candidate : cls.getDeclaredMethods()) {
                if (candidate.getName().equals(mirrorField.getName())) {
                    m = candidate;
                    break;
                }
            }
        }
        if (m == null) throw new NoSuchMethodException(mirrorField.getName());
        m.setAccessible(true);
        return m;
    }

    static Constructor<?> constructor(Class<?> cls, Field mirrorField) throws NoSuchMethodException {
        MethodParams params = mirrorField.getAnnotation(MethodParams.class);
        Constructor<?> c = params != null ? cls.getDeclaredConstructor(params.value()) : cls.getDeclaredConstructor();
        c.setAccessible(true);
        return c;
    }
}
