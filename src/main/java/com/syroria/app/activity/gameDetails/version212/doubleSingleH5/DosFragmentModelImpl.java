/*
 * Model for the category page. Each method sends one request through HttpHelper, passing the
 * presenter. When the response parses, it forwards the result to the matching presenter success
 * method.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class DosFragmentModelImpl extends BaseModel<IDosFragmentPresenter> implements IDosFragmentModel {
    public DosFragmentModelImpl(IDosFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getGameList() {
        // Only onSuccess is overridden here, and the whole parsed entity goes to the presenter.
        HttpHelper.getInstance().loadServer(APIManager.getGameList(), presenter, new LoadListener<AllGamesEntity>() {
            @Override
            public void onSuccess(String tag, AllGamesEntity allGamesEntity) {
                presenter.getGameListSuccess(allGamesEntity);
            }
        });
    }

    @Override
    public void getGameInfo(String gamePath, int position) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(gamePath), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String tag, GameInfoEntity gameInfoEntity) {
                // gamePath and position come from this call's arguments and go back unchanged, so
                // the receiver knows which request this answers. Only the entity's data part is
                // passed on.
                presenter.getGameInfoSuccess(gameInfoEntity.getData(), gamePath, position);
            }
        });
    }
}
