/*
 * Gives ActivityHooks named, reflective access to hidden fields of framework result and
 * transaction objects, and to two message codes of ActivityThread$H. Those codes are static, so
 * the receiver of SEND_RESULT and EXECUTE_TRANSACTION is ignored, and each code is cached after
 * its first read.
 */
package app.gamedetail

import android.content.Intent
import com.framework.utils.RefInvoker

// 通过反射读取系统内部对象的字段，字段为空时返回默认值
val Any.results: List<Any?>?
    get() = RefInvoker.getFieldValue(this, "results") as List<Any?>?

val Any.mData: Intent?
    get() = RefInvoker.getFieldValue(this, "mData") as Intent?

val Any.mActivityCallbacks: List<Any?>?
    get() = RefInvoker.getFieldValue(this, "mActivityCallbacks") as List<Any?>?

val Any.mResultInfoList: List<Any?>?
    get() = RefInvoker.getFieldValue(this, "mResultInfoList") as List<Any?>?

val Any.mRequestCode: Int
    get() = RefInvoker.getFieldValue(this, "mRequestCode") as Int? ?: -1

// 缓存的消息码，-1 表示尚未读取
var SEND_RESULT_: Int = -1

val Any.SEND_RESULT: Int
    get() {
        // -1 marks a code that hasn't been read yet, so the lookup is repeated only while the
        // cache still holds -1.
        if (SEND_RESULT_ != -1) {
            return SEND_RESULT_
        }
        SEND_RESULT_ = RefInvoker.getFieldValue(Class.forName("android.app.ActivityThread\$H"), "SEND_RESULT") as Int
        return SEND_RESULT_
    }

var EXECUTE_TRANSACTION_: Int = -1

val Any.EXECUTE_TRANSACTION: Int
    get() {
        if (EXECUTE_TRANSACTION_ != -1) {
            return EXECUTE_TRANSACTION_
        }
        EXECUTE_TRANSACTION_ = RefInvoker.getFieldValue(Class.forName("android.app.ActivityThread\$H"), "EXECUTE_TRANSACTION") as Int
        return EXECUTE_TRANSACTION_
    }
