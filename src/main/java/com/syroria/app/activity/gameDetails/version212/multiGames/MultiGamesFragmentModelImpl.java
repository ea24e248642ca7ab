/*
 * Sends the multi-games server requests through HttpHelper, each to a URL from APIManager, and
 * passes parsed results to the presenter's success callbacks. The presenter is also handed to
 * loadServer itself.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class MultiGamesFragmentModelImpl extends BaseModel<IMultiGamesFragmentPresenter> implements IMultiGamesFragmentModel {
    public MultiGamesFragmentModelImpl(IMultiGamesFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getMultiGameList() {
        // Only the data part of the team game list is forwarded, while getGameList below passes
        // the whole entity.
        HttpHelper.getInstance().loadServer(APIManager.getTemaGameList(), presenter, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String message, GameListEntity entity) {
                presenter.getMultiGameListSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getGameList() {
        HttpHelper.getInstance().loadServer(APIManager.getGameList(), presenter, new LoadListener<AllGamesEntity>() {
            @Override
            public void onSuccess(String message, AllGamesEntity entity) {
                presenter.getGameListSuccess(entity);
            }
        });
    }

    @Override
    public void getGameInfo(String flag, int position) {
        // flag and position are captured by the callback, so the success callback returns them to
        // the presenter unchanged along with the game info.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String message, GameInfoEntity entity) {
                presenter.getGameInfoSuccess(entity.getData(), flag, position);
            }
        });
    }
}
