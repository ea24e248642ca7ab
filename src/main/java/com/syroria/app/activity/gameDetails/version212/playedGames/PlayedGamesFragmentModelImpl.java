/*
 * Issues both requests through HttpHelper.loadServer, passing the presenter along, and sends each
 * success back to the presenter; only onSuccess is overridden.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class PlayedGamesFragmentModelImpl extends BaseModel<IPlayedGamesFragmentPresenter> implements IPlayedGamesFragmentModel {

    public PlayedGamesFragmentModelImpl(IPlayedGamesFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getGameList() {
        HttpHelper.getInstance().loadServer(APIManager.getGameList(),presenter,new LoadListener<AllGamesEntity>() {
            @Override
            public void onSuccess(String tag, AllGamesEntity allGamesEntity) {
                presenter.getGameListSuccess(allGamesEntity);
            }

        });
    }

    @Override
    public void getGameInfo(final String flag,final int position) {
        // flag and position are captured by the callback and returned with the response data, so
        // the view learns which tap the details answer.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String tag, GameInfoEntity gameInfoEntity) {
                // Only the entity's data part is passed on, not the whole entity.
                presenter.getGameInfoSuccess(gameInfoEntity.getData(),flag,position);
            }
        });
    }
}
