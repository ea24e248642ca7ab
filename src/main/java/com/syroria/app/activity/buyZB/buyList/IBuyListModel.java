/*
 * Loads the page of purchase orders that the presenter currently reports.
 */
package com.syroria.app.activity.buyZB.buyList;

import com.syroria.app.model.IBaseModel;

public interface IBuyListModel extends IBaseModel {
    void getBuyList();
}
