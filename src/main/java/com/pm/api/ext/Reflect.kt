/*
 * Reflection helpers that find fields and methods by name up a class's superclass chain, make them
 * accessible, and cache them in two shared HashMaps keyed by XOR-ed hash codes. Each class is
 * searched with four attempts: getDeclaredX, then getX, then the same two Class methods called
 * through reflection. Only when all four fail does the search move to the superclass. Any.get,
 * Any.set and Any.invoke are the entry points. Before writing, set clears a field's final flag
 * through handleFinal, and invoke passes the arguments' runtime classes to findMethod, which falls
 * back to a loose match by assignability.
 */
package com.pm.api.ext

import android.os.Build
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Shared by findField, Any.get, Any.set and handleFinal. Keys are class hash XOR name hash, so
 * every reader checks the cached field's name before using a hit.
 */
val fieldCache = HashMap<Int, Field>()
/**
 * Reflective handle on Class.getField(String), invoked as the third attempt after the direct
 * getDeclaredField and getField calls fail.
 */
val getField: Method = Class::class.java.getDeclaredMethod("getField", String::class.java)
/**
 * Reflective handle on Class.getDeclaredField(String), used as the fourth and last attempt per
 * class.
 */
val getDeclaredField: Method = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
/**
 * Keyed by getMethodKey and filled by both phases of findMethod.
 */
val methodCache = HashMap<Int, Method>()
/**
 * Handles on the (String, Class[]) forms of Class.getMethod and getDeclaredMethod, tried after the
 * direct calls in findMethod's exact phase.
 */
val getMethod: Method = Class::class.java.getDeclaredMethod("getMethod", String::class.java, emptyArray<Class<*>>().javaClass)
val getDeclaredMethod: Method = Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, emptyArray<Class<*>>().javaClass)
/**
 * Built on first use. It covers the eight primitive types but not void.
 */
val primitiveWrapperMap: Map<Class<*>, Class<*>> by lazy {
    linkedMapOf<Class<*>, Class<*>>().apply {
        put(Boolean::class.javaPrimitiveType!!, Boolean::class.javaObjectType)
        put(Byte::class.javaPrimitiveType!!, Byte::class.javaObjectType)
        put(Char::class.javaPrimitiveType!!, Char::class.javaObjectType)
        put(Short::class.javaPrimitiveType!!, Short::class.javaObjectType)
        put(Int::class.javaPrimitiveType!!, Int::class.javaObjectType)
        put(Long::class.javaPrimitiveType!!, Long::class.javaObjectType)
        put(Double::class.javaPrimitiveType!!, Double::class.javaObjectType)
        put(Float::class.javaPrimitiveType!!, Float::class.javaObjectType)
    }
}

/**
 * Returns the boxed class for a primitive (int gives Integer), the same class for anything else,
 * and null for null input.
 */
fun primitiveToWrapper(cls: Class<*>?): Class<*>? {
    return if (cls?.isPrimitive == true) primitiveWrapperMap[cls] else cls
}

/**
 * Starts from class hash XOR name hash. For declared types (int) the key becomes base xor 1 xor
 * hash(int.class); only when no types are given are the arguments' runtime classes mixed in
 * instead. XOR ignores order, so (String, Int) and (Int, String) share a key, which is why
 * findMethod re-checks the parameters in order on a hit.
 */
fun getMethodKey(clazz: Class<*>, name: String, paramTypes: Array<out Class<*>>?, vararg params: Any): Int {
    var key = clazz.hashCode() xor name.hashCode()
    if (paramTypes.isNullOrEmpty() && params.isNotEmpty()) {
        for (param in params) {
            key = key xor param::class.java.hashCode() // 用参数的类型而非值参与哈希
        }
    } else if (!paramTypes.isNullOrEmpty()) {
        key = key xor paramTypes.size
        for (type in paramTypes) {
            key = key xor type.hashCode()
        }
    }
    return key
}

/**
 * Clears the FINAL bit in the Field object's own accessFlags int before a later Field.set; below
 * API 23 it does nothing. The accessFlags field is searched on the Field object's class and its
 * superclasses with the same four lookups as findField.
 */
fun handleFinal(field: Field) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        var accessFlagsClass: Class<*>? = field::class.java
        while (accessFlagsClass != null) {
            val i = accessFlagsClass.hashCode() xor "accessFlags".hashCode()
            var accessFlagsField = fieldCache[i]
            // The key mixes hashes, so a cached entry is used only when it really is named
            // accessFlags.
            if (accessFlagsField == null || "accessFlags" != accessFlagsField.name) {
                try {
                    accessFlagsField = accessFlagsClass.getDeclaredField("accessFlags")
                } catch (ignore: NoSuchFieldException) {
                }
                if (accessFlagsField == null) {
                    try {
                        accessFlagsField = accessFlagsClass.getField("accessFlags")
                    } catch (ignore: NoSuchFieldException) {
                    }
                }
                if (accessFlagsField == null) {
                    try {
                        accessFlagsField = getField.invoke(accessFlagsClass, "accessFlags") as Field?
                    } catch (ignore: Exception) {
                    }
                }
                if (accessFlagsField == null) {
                    try {
                        accessFlagsField = getDeclaredField.invoke(accessFlagsClass, "accessFlags") as Field?
                    } catch (ignore: Exception) {
                    }
                }
                // Not found on this class, so try its superclass.
                if (accessFlagsField == null) {
                    accessFlagsClass = accessFlagsClass.superclass
                    continue
                }
                if (!accessFlagsField.isAccessible) accessFlagsField.isAccessible = true
                fieldCache[i] = accessFlagsField // 成功得到clazz其中之一的field时缓存进map
            }
            accessFlagsField.isAccessible = true
            // Reads the flags of the target field passed in, not of accessFlagsField itself.
            val modifiers = accessFlagsField.get(field) as Int
            // Example: public final is 1 + 16 = 17; masking with ~16 leaves 1, so only FINAL is
            // removed and the other bits stay.
            if (modifiers and Modifier.FINAL == Modifier.FINAL) { // Check final flag, only remove final modifier
                accessFlagsField.set(field, (modifiers and Modifier.FINAL.inv()))
            }
            return
        }
        // Reached only after every class in the chain lacked accessFlags.
        throw NoSuchFieldException("Field accessFlags not found in $accessFlagsClass and super class")
    }
}

/**
 * Returns the first field named name found walking up from clazz_, made accessible and cached
 * under the class where the search stood. It never returns null: a null start or an exhausted
 * chain ends in NoSuchFieldException.
 */
fun findField(clazz_: Class<*>?, name: String): Field? {
    var clazz = clazz_
    while (clazz != null) {
        val i = clazz.hashCode() xor name.hashCode()
        var field = fieldCache[i]
        // Guards against a different field whose hash XOR lands on the same key.
        if (field != null && name == field.name) {
            return field
        }
        try {
            // The declared lookup comes first, so a private field of this class is found before an
            // inherited public one.
            field = clazz.getDeclaredField(name)
        } catch (ignore: NoSuchFieldException) {
        }
        if (field == null) {
            try {
                field = clazz.getField(name)
            } catch (ignore: NoSuchFieldException) {
            }
        }
        if (field == null) {
            try {
                field = getField.invoke(clazz, name) as Field?
            } catch (ignore: Exception) {
            }
        }
        if (field == null) {
            try {
                field = getDeclaredField.invoke(clazz, name) as Field?
            } catch (ignore: Exception) {
            }
        }
        if (field != null) {
            if (!field.isAccessible) field.isAccessible = true
            // Cached under the class being searched, so each subclass gets its own entry pointing
            // at the inherited field.
            fieldCache[i] = field // 成功得到clazz其中之一的field时缓存进map
            return field
        }
        clazz = clazz.superclass
    }
    throw NoSuchFieldException("Field $name not found in $clazz and super class")
}

/**
 * The exact phase looks up paramTypes as given on each class up the chain. Only if that fails
 * everywhere does the loose phase scan methods by name and argument count against the runtime
 * classes of params.
 */
fun findMethod(clazz: Class<*>, name: String, paramTypes: Array<out Class<*>> = emptyArray(), vararg params: Any): Method {
    // 首先尝试精确匹配的方法
    var cls: Class<*>? = clazz
    while (cls != null) {
        val key = getMethodKey(cls, name, paramTypes, *params)
        var method = methodCache[key]
        // A cached method is trusted when its name and parameter types (compared as wrappers, in
        // order) match.
        if (method != null && name == method.name && paramTypes.map { primitiveToWrapper(it) } == method.parameterTypes.map { primitiveToWrapper(it) }) {
            return method
        }
        try {
            method = cls.getDeclaredMethod(name, *paramTypes)
        } catch (ignore: NoSuchMethodException) {
        }
        if (method == null) {
            try {
                method = cls.getMethod(name, *paramTypes)
            } catch (ignore: NoSuchMethodException) {
            }
        }
        if (method == null) {
            try {
                method = getDeclaredMethod.invoke(cls, name, *paramTypes) as Method?
            } catch (ignore: Exception) {
            }
        }
        if (method == null) {
            try {
                method = getMethod.invoke(cls, name, *paramTypes) as Method?
            } catch (ignore: Exception) {
            }
        }
        if (method != null) {
            if (!method.isAccessible) method.isAccessible = true
            methodCache[key] = method
            return method
        }
        cls = cls.superclass
    }

    // 精确匹配失败，尝试模糊匹配
    cls = clazz
    while (cls != null) {
        val key = getMethodKey(cls, name, paramTypes, params)
        val declaredMethods = cls.declaredMethods // 获取本类声明的所有方法，包括私有方法
        val publicMethods = cls.methods // 获取所有公共方法，包括继承的
        // Declared methods come first, so a private or overriding method of this class wins over
        // inherited public ones. Entries may repeat, and the first match returns.
        val allMethods = declaredMethods + publicMethods

        for (method in allMethods) {
            if (name == method.name) {
                val parameterTypes = method.parameterTypes
                // The argument count must equal the parameter count; arguments are not gathered
                // into a varargs array.
                if (parameterTypes.size == params.size) {
                    // 所有参数类型都兼容（允许子类参数或基本类型的包装类）才视为匹配
                    var allMatch = true
                    for (i in parameterTypes.indices) {
                        val paramType = parameterTypes[i] // 定义的参数类型
                        val argType = params[i]::class.java // 传入的参数类型

                        // Example: for foo(int) called with 5, argType is Integer.
                        // int.isAssignableFrom(Integer) is false, but primitiveToWrapper(int)
                        // equals Integer, so it matches. A String argument fits a CharSequence
                        // parameter through isAssignableFrom.
                        if (!(paramType.isAssignableFrom(argType) || primitiveToWrapper(paramType) == argType)) {
                            allMatch = false
                            break
                        }
                    }
                    if (allMatch) {
                        if (!method.isAccessible) method.isAccessible = true
                        methodCache[key] = method
                        return method
                    }
                }
            }
        }
        cls = cls.superclass
    }
    throw NoSuchMethodException("Method $name not found in $clazz and super class")
}

/**
 * Arguments are boxed, so 5 yields Integer.class, not int.class. An exact lookup of a method
 * taking int then fails, and findMethod relies on its loose phase.
 */
fun toType(vararg params: Any) = params.map { it::class.java }.toTypedArray()

/**
 * Reads a field value, walking up from the receiver's runtime class and sharing fieldCache with
 * findField. Throws NoSuchFieldException when no class in the chain has the field.
 */
fun Any.get(fieldName: String): Any? {
    var clazz: Class<*>? = this::class.java
    while (clazz != null) {
        val i = clazz.hashCode() xor fieldName.hashCode()
        var field = fieldCache[i]
        if (field == null || fieldName != field.name) {
            try {
                field = clazz.getDeclaredField(fieldName)
            } catch (ignore: NoSuchFieldException) {
            }
            if (field == null) {
                try {
                    field = clazz.getField(fieldName)
                } catch (ignore: NoSuchFieldException) {
                }
            }
            if (field == null) {
                try {
                    field = getField.invoke(clazz, fieldName) as Field?
                } catch (ignore: Exception) {
                }
            }
            if (field == null) {
                try {
                    field = getDeclaredField.invoke(clazz, fieldName) as Field?
                } catch (ignore: Exception) {
                }
            }
            if (field == null) {
                clazz = clazz.superclass
                continue
            }
            if (!field.isAccessible) field.isAccessible = true
            fieldCache[i] = field // 成功得到clazz其中之一的field时缓存进map
        }
        // For a static field, Field.get ignores the receiver.
        return field.get(this)
    }
    throw NoSuchFieldException("Field $fieldName not found in $clazz and super class")
}

/**
 * Works like get but clears FINAL through handleFinal before writing. value is non-null, so null
 * cannot be assigned through this method.
 */
fun Any.set(fieldName: String, value: Any) {
    var clazz: Class<*>? = this::class.java
    while (clazz != null) {
        val i = clazz.hashCode() xor fieldName.hashCode()
        var field = fieldCache[i]
        if (field == null || fieldName != field.name) {
            try {
                field = clazz.getDeclaredField(fieldName)
            } catch (ignore: NoSuchFieldException) {
            }
            if (field == null) {
                try {
                    field = clazz.getField(fieldName)
                } catch (ignore: NoSuchFieldException) {
                }
            }
            if (field == null) {
                try {
                    field = getField.invoke(clazz, fieldName) as Field?
                } catch (ignore: Exception) {
                }
            }
            if (field == null) {
                try {
                    field = getDeclaredField.invoke(clazz, fieldName) as Field?
                } catch (ignore: Exception) {
                }
            }
            if (field == null) {
                clazz = clazz.superclass
                continue
            }
            if (!field.isAccessible) field.isAccessible = true
            fieldCache[i] = field // 成功得到clazz其中之一的field时缓存进map
        }
        // Runs before the write so the field no longer carries the FINAL flag when Field.set is
        // called.
        handleFinal(field)
        field.set(this, value)
        return
    }
    throw NoSuchFieldException("Field $fieldName not found in $clazz and super class")
}

/**
 * Any failure in lookup or call is logged and turned into null, including exceptions thrown by the
 * target, which arrive wrapped in InvocationTargetException. The cast to T is unchecked and
 * erased, so a wrong T shows up as a ClassCastException at the caller, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.invoke(name: String, vararg params: Any): T? {
    return try {
        findMethod(this::class.java, name, toType(*params), *params).invoke(this, *params) as T
    } catch (e: Exception) {
        e.log(e.toString())
        null
    }
}
