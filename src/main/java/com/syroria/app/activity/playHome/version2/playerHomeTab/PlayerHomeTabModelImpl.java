/*
 * Fetches a player's home-page data for the player home tab and hands the result to the presenter.
 * getPlayerHomeData builds the request through APIManager and runs it through HttpHelper. The
 * success callback passes the unwrapped data bean to presenter.getPlayerHomeDataSuccess.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class PlayerHomeTabModelImpl extends BaseModel<IPlayerHomeTabPresenter> implements IPlayerHomeTabModel {

    public PlayerHomeTabModelImpl(IPlayerHomeTabPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerHomeData(String id) {
        // The presenter is passed to loadServer together with the listener. Only the success
        // callback is overridden here, so nothing in this class reacts to a failed request.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(id,1,""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String pFlag, PlayerHomeEntity pEntity) {
                // Only the inner data bean reaches the presenter; the outer entity wrapper is
                // dropped here.
                presenter.getPlayerHomeDataSuccess(pEntity.getData());
            }
        });
    }
}
