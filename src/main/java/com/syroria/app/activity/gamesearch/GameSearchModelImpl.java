/*
 * Issues the three search-screen network requests and routes each successful reply back to the
 * presenter. Every call goes through the shared HttpHelper with the presenter passed along, and
 * only the success path is handled here. A search reply goes to one of two presenter callbacks,
 * depending on whether it carries a promotion.
 */
package com.syroria.app.activity.gamesearch;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.entity.GameSearchHotEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class GameSearchModelImpl extends BaseModel<IGameSearchPresenter> implements IGameSearchModel {

    public GameSearchModelImpl(IGameSearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getHotSearch() {
        HttpHelper.getInstance().loadServer(APIManager.getSearchHotWords()
                , presenter, new LoadListener<GameSearchHotEntity>() {
                    @Override
                    public void onSuccess(String code, GameSearchHotEntity entity) {
                        presenter.getHotSearchSuccess(entity);
                    }
                });
    }

    @Override
    public void searchGame(String keyword) {
        HttpHelper.getInstance().loadServer(APIManager.searchGame(keyword)
                , presenter, new LoadListener<GameSearchEntity>() {
                    @Override
                    public void onSuccess(String code, GameSearchEntity entity) {
                        // When the reply holds a promotion, only the promotion reaches the
                        // presenter and the search results are not delivered. With no promotion,
                        // the whole data block is passed on.
                        if (entity.getData().getPromotion() == null)
                            presenter.searchGameSuccess(entity.getData());
                        else
                            presenter.searchPromotionSuccess(entity.getData().getPromotion());
                    }
                });
    }

    @Override
    public void getGameInfo(final String flag) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag)
                , presenter, new LoadListener<GameInfoEntity>() {
                    @Override
                    public void onSuccess(String code, GameInfoEntity entity) {
                        // The requested flag is handed back with the data so the receiver knows
                        // which game it asked for.
                        presenter.getGameInfoSuccess(entity.getData(), flag);
                    }
                });
    }
}
