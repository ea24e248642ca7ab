/*
 * Model operations for the blacklist: fetch the current page and remove one uid.
 */
package com.syroria.app.activity.blacklist;

import com.syroria.app.model.IBaseModel;

public interface IBlackListModel extends IBaseModel {
    void getBlackList();

    void removeBlack(String uid);
}
