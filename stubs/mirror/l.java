// Stand-in for the virtual-app engine's reflection mirror package: RefStaticObject under its obfuscated
// name "l" (the build's other mirrors call it so).
package mirror;

import java.lang.reflect.Field;

public class l<T> extends RefStaticObject<T> {
    public l(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        super(cls, mirrorField);
    }
}
