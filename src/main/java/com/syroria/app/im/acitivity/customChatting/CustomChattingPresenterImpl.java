/*
 * Relays between the chatting view and its model. Request methods pass straight to the model, and
 * result methods pass straight to the view with the same arguments. getModel builds a new model
 * bound to this presenter, and the base class is given a no-network failure mode and frame-style
 * loading.
 */
package com.syroria.app.im.acitivity.customChatting;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CustomChattingPresenterImpl extends BasePresenter<ICustomChattingView, ICustomChattingModel> implements ICustomChattingPresenter {

    /**
     * 此处需要将接口实例中的view传入
     *
     * @param baseImpView ICustomChattingView
     */
    public CustomChattingPresenterImpl(ICustomChattingView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // The fail display mode that the base presenter is given for this screen.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {
        // Loading for this screen is shown in frame mode.
        setFrameLoading(true);
    }

    /**
     * 返回当前Model层实例
     *
     * @return ICustomChattingModel
     */
    @Override
    protected ICustomChattingModel getModel() {
        // The model gets this presenter, so its listener callbacks come back here.
        return new CustomChattingModelImpl(this);
    }

    @Override
    public void getPlayerData(String targetId) {
        model.getPlayerData(targetId);
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean data) {
        baseView.getPlayerSuccess(data);
    }

    @Override
    public void onFail() {
        baseView.onFail();
    }

    @Override
    public void getGameInfo(String flag, String name) {
        model.getGameInfo(flag, name);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity object, String flag, String name) {
        baseView.getGameInfoSuccess(object, flag, name);
    }

    @Override
    public void getGameListInfo(String targetId) {
        model.getGameListInfo(targetId);
    }

    @Override
    public void getGameListInfoSuccess(IMGameListEntity.DataBean data) {
        baseView.getGameListInfoSuccess(data);
    }

    @Override
    public void showEmpty() {
        baseView.showEmpty();
    }


}
