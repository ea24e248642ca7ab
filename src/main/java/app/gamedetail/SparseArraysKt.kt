/*
 * Inline forEach helpers for SparseArray, SparseIntArray and SparseBooleanArray that pass each key
 * and value, in index order, to the action.
 */
package app.gamedetail

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

@Deprecated("Use the Android KTX version", ReplaceWith("forEach(action)", "androidx.core.util.forEach"))
inline fun <E> SparseArray<E>.forEach(action: (Int, E) -> Unit) {
    // The size is captured once, and if it differs before a later step, iteration stops with
    // ConcurrentModificationException. The check runs before each action, so a change made in the
    // last action goes unreported, and a change that keeps the size equal is not caught.
    val size = size()
    for (i in 0 until size) {
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(i), valueAt(i))
    }
}

@Deprecated("Use the Android KTX version", ReplaceWith("forEach(action)", "androidx.core.util.forEach"))
inline fun SparseIntArray.forEach(action: (Int, Int) -> Unit) {
    val size = size()
    for (i in 0 until size) {
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(i), valueAt(i))
    }
}

@Deprecated("Use the Android KTX version", ReplaceWith("forEach(action)", "androidx.core.util.forEach"))
inline fun SparseBooleanArray.forEach(action: (Int, Boolean) -> Unit) {
    val size = size()
    for (i in 0 until size) {
        if (size != size()) {
            throw ConcurrentModificationException()
        }
        action(keyAt(i), valueAt(i))
    }
}
