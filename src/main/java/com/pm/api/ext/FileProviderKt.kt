/*
 * Extension helpers that reach into an object by reflection: one calls its getFileForUri(Uri) and
 * returns the File, the other reads its mStrategy field. Both walk from the receiver's class up
 * through its superclasses until the member turns up, then make it accessible. The found method is
 * kept in one top-level variable shared by every receiver, while fields are cached per class in
 * fieldCache.
 */
package com.pm.api.ext

import android.net.Uri
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Set by the first successful lookup and reused on every later call, whatever the receiver's
 * class.
 */
var getFileForUriM: Method? = null

fun Any.getFileForUri(uri: Uri): File {
    if (getFileForUriM == null) {
        var tempClazz: Class<*>? = javaClass
        // Each failed getMethod moves the search one class up, and the loop stops as soon as a
        // method is found.
        while (tempClazz != null && getFileForUriM == null) {
            try {
                getFileForUriM = tempClazz.getMethod("getFileForUri", Uri::class.java)
                if (!getFileForUriM!!.isAccessible) {
                    getFileForUriM!!.isAccessible = true
                }
            } catch (e: Exception) {
                tempClazz = tempClazz.superclass as Class<Any>
            }
        }
        val stackTraceElements = Thread.currentThread().stackTrace
    }
    return getFileForUriM?.invoke(this, uri) as File
}

private const val mStrategyName = "mStrategy"

/**
 * Tries four lookups per class in order: declared field, public field, then the getField and
 * getDeclaredField method objects invoked on the class. The first hit is made accessible, cached,
 * and its value read from the receiver.
 */
fun Any.getMStrategy(): Any? {
    var tempClazz: Class<*>? = javaClass
    //使用一个while循环来找到所需的Field，因为有可能这个Field不是出现在当前这个类，而是出现在了父类里
    while (tempClazz != null) {
        // Mixes the class and field-name hashes, so a cached entry with another name is looked up
        // again.
        val key = tempClazz.hashCode() xor mStrategyName.hashCode()
        var field = fieldCache[key]

        if (field == null || mStrategyName != field.name) {
            try {
                field = tempClazz.getDeclaredField(mStrategyName)
            } catch (ignored: NoSuchFieldException) {
                //NOOP
            }

            if (field == null) {
                try {
                    field = tempClazz.getField(mStrategyName)
                } catch (ignored: NoSuchFieldException) {
                    //NOOP
                }
            }

            if (field == null) {
                try {
                    field = getField.invoke(tempClazz, mStrategyName) as Field
                } catch (ignored: Exception) {
                    //NOOP
                }
            }

            if (field == null) {
                try {
                    field = getDeclaredField.invoke(tempClazz, mStrategyName) as Field
                } catch (ignored: Exception) {
                    //NOOP
                }
            }

            if (field == null) {
                //说明当前不是父类，那么继续去父类找试试
                tempClazz = tempClazz.superclass
                continue
            }

            if (!field.isAccessible) field.isAccessible = true

            //代码能运行到这里说明当前找到的field是新找到的，再次缓存起来
            fieldCache[key] = field
        }  //代码能运行到这里说明当前找到了所需的Field，直接使用之前找到的即可

        //将该变量的值返回，当然实际使用中不免有些时候需要对这个字段的值做一些修改，那么只需要将这里的返回值稍作修改即可
        return field!!.get(this)
    }
    // Reached only after the whole superclass chain has been searched without a match.
    throw NoSuchFieldException("Field $mStrategyName not found in $tempClazz and super class")
}
