/*
 * Fetches the room screen's data over HTTP through HttpHelper and reports results to the presenter
 * it was built with. getData forwards the together data on success. On failure it runs the base
 * failure handling and then tells the presenter to stop refreshing. getGameList forwards only
 * successes.
 */
package com.syroria.app.activity.gameroom;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class RoomModelImpl extends BaseModel<IRoomPresenter> implements IRoomModel {

    public RoomModelImpl(IRoomPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getData() {
        APIEntity url = APIManager.getTogetherData();
        HttpHelper.getInstance().loadServer(url, presenter, new LoadListener<GetTogetherEntity>() {
            @Override
            public void onSuccess(String msg, GetTogetherEntity entity) {
                presenter.getDataSuccess(entity.getData());
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // The base handling runs first; stopRefresh then lets the view leave its refresh
                // state even though no data arrived.
                super.onFail(throwable, msg);
                presenter.stopRefresh();
            }
        });
    }

    @Override
    public void getGameList() {
        APIEntity url = APIManager.getTemaGameList();
        HttpHelper.getInstance().loadServer(url, presenter, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String msg, GameListEntity entity) {
                presenter.getGameListSuccess(entity.getData());
            }
        });
    }
}
