package com.syroria.lib_virtualApp

// Orders app items by date line, newest first
class DateLineComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to AppItem; any other type throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as AppItem).dateLine, (o1 as AppItem).dateLine)
    }
}
