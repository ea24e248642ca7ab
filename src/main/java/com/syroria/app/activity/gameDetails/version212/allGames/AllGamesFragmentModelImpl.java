/*
 * Fetches the game list, or one game's info, over HTTP through HttpHelper and hands each
 * successful result to the presenter; this class handles no failures itself.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class AllGamesFragmentModelImpl extends BaseModel<IAllGamesFragmentPresenter> implements IAllGamesFragmentModel{
    public AllGamesFragmentModelImpl(IAllGamesFragmentPresenter presenter){
        super(presenter);
    }

    @Override
    public void getGameList() {
        // The presenter is passed to loadServer alongside the listener. Only onSuccess is
        // overridden, so success is the only result this class forwards.
        HttpHelper.getInstance().loadServer(APIManager.getGameList(), presenter, new LoadListener<AllGamesEntity>() {
            @Override
            public void onSuccess(String tag, AllGamesEntity entity) {
                presenter.getGameListSuccess(entity);
            }
        });
    }

    @Override
    public void getGameInfo(String flag, int position, int type) {
        // Only flag goes into the request. Position and type are captured by the listener and
        // returned with the result, so the view can match it to the tapped item.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String tag, GameInfoEntity bean) {
                presenter.getGameInfoSuccess(bean.getData(), flag, position, type);
            }
        });
    }
}
