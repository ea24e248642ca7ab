/*
 * Model contract for loading poster data and for reporting a poster action by poster id and status
 * string.
 */
package com.syroria.app.activity.poster;

import com.syroria.app.model.IBaseModel;

public interface IPosterModule extends IBaseModel {

    void getPosterData();

    void posterStat(String posterId,String shareStatus);
}
