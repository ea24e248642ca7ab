/*
 * Model contract that fetches hot search words and a keyword's promotion data.
 */
package com.syroria.app.activity.search;

import com.syroria.app.model.IBaseModel;

public interface ISearchModule extends IBaseModel {
    void getPromotion(String key);

    void getHotSearch();
}
