/*
 * Exposes a SparseIntArray's values, without their keys, as a lazy Sequence in index order.
 */
package app.gamedetail

import android.util.SparseIntArray
import java.util.ConcurrentModificationException

@PublishedApi
internal class SparseIntSequence(private val array: SparseIntArray) : Sequence<Int> {
    override fun iterator(): Iterator<Int> {
        return SparseIntIterator()
    }

    private inner class SparseIntIterator : Iterator<Int> {
        private var index = 0
        /**
         * Fixed when the iterator is created, so next throws ConcurrentModificationException if
         * the array's size has changed since then.
         */
        private val size = array.size()

        override fun hasNext(): Boolean = size > index

        override fun next(): Int {
            if (array.size() != size) throw ConcurrentModificationException()
            return array.valueAt(index++)
        }
    }
}
