// Stand-in for the virtual-app engine's reflection mirror package: a handle on a hidden class's
// constructor, bound by RefClass.load to the member named like the mirror's field.
package mirror;

import java.lang.reflect.Field;

public class RefConstructor<T> extends RefMember {
    final java.lang.reflect.Constructor<?> member;

    public RefConstructor(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        member = constructor(cls, mirrorField);
    }
}
