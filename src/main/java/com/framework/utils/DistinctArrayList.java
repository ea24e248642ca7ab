package com.framework.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 不含重复元素（按 equals）的 ArrayList：add 已有的元素时不加入并返回 false
 */
public class DistinctArrayList<E> extends ArrayList<E> {

    public DistinctArrayList() {
        super();
    }

    public DistinctArrayList(Collection<? extends E> collection) {
        super();
        addAll(collection);
    }

    @Override
    public boolean add(E e) {
        if (contains(e)) {
            return false;
        }
        return super.add(e);
    }

    @Override
    public void add(int index, E element) {
        if (contains(element)) {
            return;
        }
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        boolean changed = false;
        for (E e : collection) {
            changed |= add(e);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        boolean changed = false;
        for (E e : collection) {
            if (!contains(e)) {
                super.add(index++, e);
                changed = true;
            }
        }
        return changed;
    }
}
