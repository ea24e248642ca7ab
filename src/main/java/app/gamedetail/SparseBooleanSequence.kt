/*
 * Exposes a SparseBooleanArray's values, without their keys, as a lazy Sequence in index order.
 */
package app.gamedetail

import android.util.SparseBooleanArray
import java.util.ConcurrentModificationException

@PublishedApi
internal class SparseBooleanSequence(private val array: SparseBooleanArray) : Sequence<Boolean> {
    override fun iterator(): Iterator<Boolean> {
        return SparseBooleanIterator()
    }

    private inner class SparseBooleanIterator : Iterator<Boolean> {
        private var index = 0
        /**
         * Fixed when the iterator is created, so next throws ConcurrentModificationException if
         * the array's size has changed since then.
         */
        private val size = array.size()

        override fun hasNext(): Boolean = size > index

        override fun next(): Boolean {
            if (array.size() != size) throw ConcurrentModificationException()
            return array.valueAt(index++)
        }
    }
}
