/*
 * Requests for the mine screen's data plus an avatar upload; every method returns void, so none of
 * these calls hands back a result.
 */
package com.syroria.app.fragment.index.mine;

import com.syroria.app.model.IBaseModel;

public interface IMineModel extends IBaseModel {
    void getMineMenu();

    void getBanner();

    void getPromotionList();

    void getGameList();

    void getSignData();

    void uploadAvatar(String path);

    void getTaskListZBCount();
}
