/*
 * Sends the game-detail network requests through HttpHelper and forwards each successful response
 * to the presenter.
 */
package com.syroria.app.activity.gameDetails;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class GameDetailsModelImpl extends BaseModel<GameDetailsPresenter> implements GameDetailsModel {

    public GameDetailsModelImpl(GameDetailsPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getGameList() {

        // The presenter is also passed to loadServer. Only onSuccess is overridden here, so this
        // method itself sends nothing back when a request fails.
        HttpHelper.getInstance().loadServer(APIManager.getIndexList(), presenter, new LoadListener<IndexEntity>() {
            @Override
            public void onSuccess(String s, IndexEntity response) {
                presenter.getGameListSuccess(response);
            }
        });
    }

    @Override
    public void getGameInfo(final String flag, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String s, GameInfoEntity response) {
                presenter.getGameInfoSuccess(response.getData(), flag, position);
            }
        });
    }


}
