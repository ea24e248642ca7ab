/*
 * Maps Java classes to the forms the reflective call chain needs. paramType derives lookup types
 * from argument values, convertParam wraps in Data the arguments AIDL can't carry, and compose
 * builds a letter signature used as a method-name suffix. The three tables are filled once in the
 * constructor and only read afterwards.
 */
package com.framework.service.utils;

import android.os.Parcelable;

import com.framework.service.aidl.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeHandler {
    private final HashMap<Class, String> typeSignatures = new HashMap<>();
    /**
     * Matched with isAssignableFrom, so any implementation of List, Map or Parcelable gets these
     * letters.
     */
    private final HashMap<Class, String> containerSignatures;
    /**
     * Turns a runtime argument class into the type a declared parameter would use; other classes,
     * such as LinkedList, keep their own class.
     */
    private final HashMap<Class, Class> unboxedTypes;

    public TypeHandler() {
        typeSignatures.put(boolean.class, "z");
        typeSignatures.put(Boolean.class, "z");
        typeSignatures.put(byte.class, "b");
        typeSignatures.put(Byte.class, "b");
        typeSignatures.put(short.class, "s");
        typeSignatures.put(Short.class, "s");
        typeSignatures.put(char.class, "c");
        typeSignatures.put(Character.class, "c");
        typeSignatures.put(int.class, "i");
        typeSignatures.put(Integer.class, "i");
        typeSignatures.put(float.class, "f");
        typeSignatures.put(Float.class, "f");
        typeSignatures.put(long.class, "l");
        typeSignatures.put(Long.class, "l");
        typeSignatures.put(double.class, "d");
        typeSignatures.put(Double.class, "d");
        typeSignatures.put(String.class, "S");

        containerSignatures = new HashMap<>();
        containerSignatures.put(List.class, "L");
        containerSignatures.put(Map.class, "M");
        containerSignatures.put(Parcelable.class, "P");

        // "u" is used for unknown object types (eg, user defined)


        unboxedTypes = new HashMap<>();
        unboxedTypes.put(Boolean.class, boolean.class);
        unboxedTypes.put(Byte.class, byte.class);
        unboxedTypes.put(Character.class, char.class);
        unboxedTypes.put(Short.class, short.class);
        unboxedTypes.put(Integer.class, int.class);
        unboxedTypes.put(Float.class, float.class);
        unboxedTypes.put(Long.class, long.class);
        unboxedTypes.put(Double.class, double.class);
        unboxedTypes.put(HashMap.class, Map.class);
        unboxedTypes.put(ArrayList.class, List.class);
    }

    public Class[] paramType(Object[] args) {
        if (args == null) {
            return null;
        }

        Class[] result = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            // A null argument has no class, so Object is used; for example (7, new HashMap(),
            // null) gives (int, Map, Object).
            result[i] = args[i] == null ? Object.class : args[i].getClass();
            Class cls = unboxedTypes.get(result[i]);
            if (cls != null) {
                result[i] = cls;
            }
        }

        return result;
    }

    public Object[] convertParam(Class[] types, Object[] params) {
        if (types == null || types.length == 0) {
            return params;
        }

        Object[] result = new Object[params.length];

        // For example, types (int, Object) with params (3, obj) give (3, Data(obj)); a null
        // argument of an unsupported type is still wrapped.
        for (int i = 0; i < types.length; i++) {
            if (isAidlSupport(types[i])) {
                result[i] = params[i];
            } else {
                result[i] = new Data(params[i]);
            }
        }

        return result;
    }

    public String compose(Class[] paramType) {
        StringBuilder sb = new StringBuilder();
        for (Class tt : paramType) {
            sb.append(typeName(tt));
        }
        return sb.toString();
    }

    public String typeName(Class type) {
        // Checks an exact scalar or String match first, then a container supertype, then a
        // primitive array as A, and otherwise u; for example (int, String, ArrayList, long[],
        // Object) composes to iSLAu.
        String prefix = typeSignatures.get(type);

        if (prefix != null) {
            return prefix;
        }

        // A class implementing more than one of these interfaces gets whichever letter HashMap
        // iteration reaches first.
        for (Map.Entry<Class, String> cls : containerSignatures.entrySet()) {
            if (cls.getKey().isAssignableFrom(type)) {
                return cls.getValue();
            }
        }

        Class tt = type.getComponentType();
        if (tt != null && tt.isPrimitive()) {
            return "A";
        }

        return "u";
    }


    public boolean isAidlSupport(Class cls) {
        // Boxed wrappers such as Integer fail every check here, so convertParam wraps them in
        // Data.
        if (cls.isPrimitive()) {
            return true;
        }
        Class[] typeList = {List.class, Map.class, String.class, Parcelable.class};

        for (Class type : typeList) {
            if (type.isAssignableFrom(cls)) {
                return true;
            }
        }

        Class type = cls.getComponentType();
        if (type != null && type.isPrimitive()) {
            return true;
        }
        return false;
    }

}
