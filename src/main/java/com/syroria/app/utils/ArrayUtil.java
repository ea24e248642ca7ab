package com.syroria.app.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a list into pages.
 */
public class ArrayUtil<T> {

    /**
     * The list cut into consecutive sub-lists of size items (the last may be shorter).
     */
    public <E> List<List<E>> cutArray(List<E> list, int size) {
        List<List<E>> result = new ArrayList<>();
        if (list == null || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
