/*
 * Null-safe equality: two nulls are equal, otherwise obj.equals decides.
 */
package app.gamedetail;

public class ObjectUtils {
    public static boolean areEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }
}
