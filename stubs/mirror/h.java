// Stand-in for the virtual-app engine's reflection mirror package: RefMethod under its obfuscated
// name "h" (the build's other mirrors call it so).
package mirror;

import java.lang.reflect.Field;

public class h<T> extends RefMethod<T> {
    public h(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        super(cls, mirrorField);
    }
}
