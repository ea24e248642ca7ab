// Stand-in for the virtual-app engine's reflection mirror package (mirror.RefClass), not served: a
// mirror class declares static handle fields named after members of a hidden Android class, and
// load() binds each handle to the member of that name.
package mirror;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class RefClass {

    /** Binds the mirror's handles to the class of that name; null (no handle bound) where it is absent. */
    public static Class<?> load(Class<?> mappingClass, String className) {
        try {
            return load(mappingClass, Class.forName(className));
        } catch (Throwable e) {
            return null;
        }
    }

    /** Binds each static handle field of the mirror to the real class's member of the same name. */
    public static Class<?> load(Class<?> mappingClass, Class<?> realClass) {
        for (Field field : mappingClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !RefMember.class.isAssignableFrom(field.getType())) {
                continue;
            }
            try {
                Object handle = field.getType().getConstructor(Class.class, Field.class).newInstance(realClass, field);
                field.setAccessible(true);
                field.set(null, handle);
            } catch (Throwable e) {
                // the member is not on this Android version: its handle stays null
            }
        }
        return realClass;
    }
}
