/*
 * Wraps one AMap PoiItem, given at construction and replaceable through setData; either path
 * stores whatever it is given, null included.
 */
package com.syroria.app.event;

import com.amap.api.services.core.PoiItem;

public class LocationTagEntity {
    public LocationTagEntity(PoiItem data) {
        this.data = data;
    }

    private PoiItem data;

    public PoiItem getData() {
        return data;
    }

    public void setData(PoiItem data) {
        this.data = data;
    }
}
