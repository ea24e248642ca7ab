/*
 * Generic paged list holder: a list of items plus two next-page flags, a string hasNext and a
 * boolean has_next.
 */
package com.syroria.app.entity;

import java.util.List;

public class BaseListBean<T> {
    private String hasNext;
    private boolean has_next;

    private List<T> list;

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public String getHasNext() {
        return hasNext;
    }

    public boolean isHas_next() {
        return has_next;
    }

    /**
     * Reads only the string flag: "1" or "true" give true, and null, "0" or "TRUE" give false;
     * has_next is ignored.
     */
    public boolean has_next_page() {
        return "1".equals(hasNext) || "true".equals(hasNext);
    }
}
