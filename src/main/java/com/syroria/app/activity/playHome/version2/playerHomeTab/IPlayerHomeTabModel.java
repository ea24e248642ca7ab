/*
 * Model contract for fetching a player's home page data by user id.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import com.syroria.app.model.IBaseModel;

public interface IPlayerHomeTabModel extends IBaseModel {

    void getPlayerHomeData(String uid);
}
