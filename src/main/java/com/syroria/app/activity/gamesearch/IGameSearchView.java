/*
 * Callbacks the search screen implements to receive hot search words, search results, a promotion,
 * or game details together with the flag that was requested.
 */
package com.syroria.app.activity.gamesearch;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.entity.GameSearchHotEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.view.IBaseView;

public interface IGameSearchView extends IBaseView {
    void getHotSearchSuccess(GameSearchHotEntity entity);

    void searchGameSuccess(GameSearchEntity.DataBean data);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag);

    void searchPromotionSuccess(PromotionListEntity.DataBean.ListBean promotionBean);
}
