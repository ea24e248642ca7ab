package com.syroria.app.entity;

import java.util.List;

/**
 * Search words kept as JSON in the preferences by the search screens.
 */
public class SearchHistoryEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
