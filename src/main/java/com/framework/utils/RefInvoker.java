package com.framework.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * 反射调用工具。失败时记录日志并返回 null（设置字段时静默失败）
 */
public class RefInvoker {

    /**
     * 调用静态方法，参数类型取自各参数的运行时类型；按此找不到时，取形参能接受这些参数（基本类型、接口、父类、null）的同名方法
     */
    public static Object invoke(String className, String methodName, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            return invokeMethod(null, clazz, methodName, typesOf(clazz, methodName, args), args);
        } catch (ClassNotFoundException e) {
            Timber.w(e);
        }
        return null;
    }

    /**
     * 调用对象的方法，参数类型取自各参数的运行时类型；按此找不到时，取形参能接受这些参数（基本类型、接口、父类、null）的同名方法
     */
    public static Object invoke(Object target, String methodName, Object[] args) {
        if (target == null) {
            return null;
        }
        return invokeMethod(target, target.getClass(), methodName, typesOf(target.getClass(), methodName, args), args);
    }

    public static Object invoke(Object target, String methodName, Class[] paramTypes, Object[] args) {
        if (target == null) {
            return null;
        }
        return invokeMethod(target, target.getClass(), methodName, paramTypes, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Class<?> clazz = Class.forName(className);
            return invokeMethod(null, clazz, methodName, paramTypes, args);
        } catch (ClassNotFoundException e) {
            Timber.w(e);
        }
        return null;
    }

    /**
     * 在 clazz 及其父类中查找方法（包括非 public 的）并调用
     */
    public static Object invokeMethod(Object target, Class clazz, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Method method = findMethod(clazz, methodName, paramTypes);
            if (method == null) {
                Timber.w("RefInvoker: method %s not found in %s", methodName, clazz);
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            Timber.w(e);
        }
        return null;
    }

    public static Object getField(Object target, String className, String fieldName) {
        try {
            return getField(target, Class.forName(className), fieldName);
        } catch (ClassNotFoundException e) {
            Timber.w(e);
        }
        return null;
    }

    public static Object getField(Object target, Class clazz, String fieldName) {
        try {
            Field field = findField(clazz, fieldName);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            Timber.w(e);
        }
        return null;
    }

    /**
     * target 为 Class 时取该类的静态字段；否则取 target 的类或其父类中声明的字段。找不到时为 null
     */
    public static Object getFieldValue(Object target, String fieldName) {
        if (target == null) {
            return null;
        }
        if (target instanceof Class) {
            return getField(null, (Class) target, fieldName);
        }
        return getField(target, target.getClass(), fieldName);
    }

    /**
     * getFieldValue 的写入：target 为 Class 时写该类的静态字段；否则写 target 的类或其父类中声明的字段
     */
    public static void setFieldValue(Object target, String fieldName, Object value) {
        if (target == null) {
            return;
        }
        if (target instanceof Class) {
            setField(null, (Class) target, fieldName, value);
        } else {
            setField(target, target.getClass(), fieldName, value);
        }
    }

    public static void setField(Object target, Class clazz, String fieldName, Object value) {
        try {
            Field field = findField(clazz, fieldName);
            if (field == null) {
                return;
            }
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    public static void setField(Object target, String className, String fieldName, Object value) {
        try {
            setField(target, Class.forName(className), fieldName, value);
        } catch (ClassNotFoundException e) {
            Timber.w(e);
        }
    }

    private static Class[] typesOf(Object[] args) {
        if (args == null) {
            return new Class[0];
        }
        Class[] types = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] == null ? Object.class : args[i].getClass();
        }
        return types;
    }

    private static Class[] typesOf(Class clazz, String name, Object[] args) {
        Class[] types = typesOf(args);
        if (findMethod(clazz, name, types) != null) {
            return types;
        }
        for (Class current = clazz; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    return method.getParameterTypes();
                }
            }
        }
        return types;
    }

    private static boolean accepts(Class[] paramTypes, Object[] args) {
        int count = args == null ? 0 : args.length;
        if (paramTypes.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // 基本类型形参取其包装类（该类型数组元素的默认值的类），与装箱后的参数比较
            Class type = paramTypes[i].isPrimitive() ? Array.get(Array.newInstance(paramTypes[i], 1), 0).getClass() : paramTypes[i];
            if (args[i] == null ? paramTypes[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Method findMethod(Class clazz, String name, Class[] paramTypes) {
        Class current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredMethod(name, paramTypes);
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    private static Field findField(Class clazz, String name) {
        Class current = clazz;
        while (current != null) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        return null;
    }
}
