/*
 * Requests the view makes of the search presenter, paired with the success callbacks the model
 * uses to return results. Each request has a matching success callback, and search has a second
 * one for promotions.
 */
package com.syroria.app.activity.gamesearch;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.entity.GameSearchHotEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IGameSearchPresenter extends IBasePresenter {
    void getHotSearch();

    void getHotSearchSuccess(GameSearchHotEntity entity);

    void SearchGame(String keyword);

    void searchGameSuccess(GameSearchEntity.DataBean data);

    void getGameInfo(String flag);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag);

    void searchPromotionSuccess(PromotionListEntity.DataBean.ListBean promotionBean);
}
