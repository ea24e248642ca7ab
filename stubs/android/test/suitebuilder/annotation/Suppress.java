// Stand-in for android.test.suitebuilder.annotation.Suppress from the Android test base library
// (android.test.base), which is not in the android-all jar on the class path. A marker annotation only.
package android.test.suitebuilder.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Suppress {
}
