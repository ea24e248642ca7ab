// Stand-in for the virtual-app engine's reflection mirror package: RefStaticMethod under its obfuscated
// name "k" (the build's other mirrors call it so).
package mirror;

import java.lang.reflect.Field;

public class k<T> extends RefStaticMethod<T> {
    public k(Class<?> cls, Field mirrorField) throws NoSuchFieldException, NoSuchMethodException {
        super(cls, mirrorField);
    }
}
