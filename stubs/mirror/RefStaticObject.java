// Stand-in for the virtual-app engine's reflection mirror package: a handle on a hidden class's
// static field, bound by RefClass.load to the member named like the mirror's field.
package mirror;

import java.lang.reflect.Field;

public class RefStaticObject<T> extends RefMember {
    final java.lang.reflect.Field member;

    public RefStaticObject(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        member = field(cls, mirrorField);
    }
}
