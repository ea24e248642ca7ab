// Stand-in for the virtual-app engine's reflection mirror package: a handle on a hidden class's
// instance method, bound by RefClass.load to the member named like the mirror's field.
package mirror;

import java.lang.reflect.Field;

public class RefMethod<T> extends RefMember {
    final java.lang.reflect.Method member;

    public RefMethod(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        member = method(cls, mirrorField);
    }
}
