/*
 * Sends the three HTTP requests of the chat screen through HttpHelper and reports results to the
 * presenter it was built with. The player data request has three outcomes: success, a status of
 * code 10098 that calls showEmpty, and a failure that calls onFail. The game info and game list
 * requests report only success, and every other outcome is left to the LoadListener defaults.
 */
package com.syroria.app.im.acitivity.customChatting;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class CustomChattingModelImpl extends BaseModel<ICustomChattingPresenter> implements ICustomChattingModel {
    /**
     * @param presenter 构造函数将presenter作为参数传入到model中
     */
    public CustomChattingModelImpl(ICustomChattingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerData(String targetId) {
        // The listener's callbacks forward the player data, a missing-user status or a failure to
        // the presenter.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(targetId, 1, ""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String method, PlayerHomeEntity object) {
                presenter.getPlayerSuccess(object.getData());
            }

            @Override
            protected void otherStatus(String method, PlayerHomeEntity object, BaseResponse entity) {
                // Only code 10098 is acted on here, and any other non-success status produces no
                // presenter call.
                if (object.getCode() == 10098) {
                    presenter.showEmpty();
                }
            }

            @Override
            public void onFail(Throwable e, String errorMsg) {
                // super runs first, so the base failure handling happens before the view shows its
                // toolbar.
                super.onFail(e, errorMsg);
                presenter.onFail();
            }
        });
    }

    @Override
    public void getGameInfo(String flag, String name) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String method, GameInfoEntity object) {
                // flag and name are captured from the parameters and passed back, so the view
                // knows which game to launch.
                presenter.getGameInfoSuccess(object, flag, name);
            }
        });
    }

    @Override
    public void getGameListInfo(String targetId) {
        HttpHelper.getInstance().loadServer(APIManager.getIMGameList(targetId), presenter, new LoadListener<IMGameListEntity>() {
            @Override
            public void onSuccess(String method, IMGameListEntity object) {
                // Only the data part of the response reaches the presenter.
                presenter.getGameListInfoSuccess(object.getData());
            }
        });
    }
}
