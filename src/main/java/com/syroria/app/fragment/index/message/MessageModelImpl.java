/*
 * Runs the server requests for the message screen and hands the results to the presenter.
 * getGameList loads a game list and forwards its data. clearUnreadTips asks the server to clear
 * unread tips and then reports success. Both go through the shared HttpHelper with no parameters.
 * getData does nothing.
 */
package com.syroria.app.fragment.index.message;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class MessageModelImpl extends BaseModel<IMessageFragmentPresenter> implements IMessageModel {
    public MessageModelImpl(IMessageFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getData(double[] position) {
    }
    @Override
    public void getGameList() {
        // The list data is forwarded from both onSuccess and presenterDestroy, so the presenter
        // receives it on either path.
        HttpHelper.getInstance().loadServer(APIManager.getTemaGameList(), null, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String method, final GameListEntity entity) {
                presenter.getGameListSuccess(entity.getData());
            }
            @Override
            protected void presenterDestroy(String method, GameListEntity entity) {
                // The base handling runs before the result is forwarded.
                super.presenterDestroy(method, entity);
                presenter.getGameListSuccess(entity.getData());
            }
        });
    }

    @Override
    public void clearUnreadTips() {
        HttpHelper.getInstance().loadServer(APIManager.clearUnreadTips(), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String method, final BaseResponse entity) {
                presenter.clearUnreadTipsSuccess();
            }
            @Override
            protected void presenterDestroy(String method, BaseResponse entity) {
                super.presenterDestroy(method, entity);
                // Like the game list, success is reported on both callback paths.
                presenter.clearUnreadTipsSuccess();
            }
        });
    }

}
