/*
 * Requests the model runs for the coin screen; each returns nothing, and results come back through
 * the presenter's *Success callbacks.
 */
package com.syroria.app.activity.buyZB;

import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.model.IBaseModel;

public interface IBuyZhuoBiModel extends IBaseModel {

    void getBuyZBList();

    void saveIDCard(String name, String cardNo, CoinShopEntity.DataBean.ListBean coin);

    void getBanner();

    void getUnGetCoin();

    void getCoin();
}
