/*
 * Model that sends the ranking and game-info requests through the shared HTTP helper, passing the
 * presenter along, and reports each successful response back to the presenter. Only the success
 * callback is overridden here.
 */
package com.syroria.app.activity.playrank;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class PlayRankModelImpl extends BaseModel<IPlayRankPresenter> implements IPlayRankModel {

    public PlayRankModelImpl(IPlayRankPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayRank() {
        // The whole response entity is passed up; the presenter unwraps its data.
        HttpHelper.getInstance().loadServer(APIManager.getPlayRank(), presenter, new LoadListener<PlayRankEntity>() {
            @Override
            public void onSuccess(String message, PlayRankEntity playRankEntity) {
                presenter.getPlayRankSuccess(playRankEntity);
            }
        });
    }

    @Override
    public void getGameInfo(final String flag) {
        // The flag is captured so the reply can be matched to the game that was requested.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String message, GameInfoEntity gameInfoEntity) {
                // Only the data part of the response is passed on.
                presenter.getGameInfoSuccess(gameInfoEntity.getData(), flag);
            }
        });
    }
}
