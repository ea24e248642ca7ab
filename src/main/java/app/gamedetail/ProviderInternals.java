package app.gamedetail;

import android.content.ContentProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reflection handles on android.app.ActivityThread's content-provider records: the provider map,
 * the authority of its keys and the local provider of its values. A handle whose field is missing
 * on this platform reads null.
 */
public class ProviderInternals {
    /** ActivityThread.mProviderMap: ProviderKey to ProviderClientRecord. */
    public static final FieldHandle<Map<?, ?>> mProviderMap =
            new FieldHandle<>("android.app.ActivityThread", "mProviderMap");

    /** Fields of ActivityThread.ProviderKey. */
    public static final ProviderKeyFields providerInfoFields = new ProviderKeyFields();

    /** Fields of ActivityThread.ProviderClientRecord. */
    public static final ClientRecordFields clientRecordFields = new ClientRecordFields();

    public static class ProviderKeyFields {
        public final FieldHandle<String> authority =
                new FieldHandle<>("android.app.ActivityThread$ProviderKey", "authority");
    }

    public static class ClientRecordFields {
        public final FieldHandle<ContentProvider> mLocalProvider =
                new FieldHandle<>("android.app.ActivityThread$ProviderClientRecord", "mLocalProvider");
    }

    /** A declared field of a framework class, read by name. */
    public static class FieldHandle<T> {
        private final Field field;

        FieldHandle(String className, String fieldName) {
            Field found = null;
            try {
                found = Class.forName(className).getDeclaredField(fieldName);
                found.setAccessible(true);
            } catch (ReflectiveOperationException | RuntimeException e) {
                found = null;
            }
            this.field = found;
        }

        @SuppressWarnings("unchecked")
        public T get(Object target) {
            if (field == null || target == null) {
                return null;
            }
            try {
                return (T) field.get(target);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
    }
}
