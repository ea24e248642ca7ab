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
    public List<List<T>> cutArray(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
