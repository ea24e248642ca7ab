/*
 * Presenter for the room screen: it relays requests from the view to a model and relays model
 * results back to the view. getModel returns a new RoomModelImpl that reports back to this
 * presenter. The remaining methods are one-line calls on model or baseView.
 */
package com.syroria.app.activity.gameroom;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RoomPresenterImpl extends BasePresenter<IRoomView, IRoomModel> implements IRoomPresenter
{

    public RoomPresenterImpl(IRoomView baseView)
    {
        super(baseView);
    }

    @Override
    protected IRoomModel getModel()
    {
        return new RoomModelImpl(this);
    }

    @Override
    protected void load()
    {

    }

    @Override
    protected ViewConfig.Model getFailShowMode()
    {
        // Failures are shown with the SHOW_NO_WIFI mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getData()
    {
        model.getData();
    }

    @Override
    public void getDataSuccess(GetTogetherEntity.DataBean data)
    {
        baseView.getDataSuccess(data);
    }

    @Override
    public void getGameList()
    {
        model.getGameList();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean data) {
        baseView.getGameListSuccess(data);
    }

    @Override
    public void stopRefresh() {
        baseView.stopRefresh();
    }

    @Override
    public void searchRoom() {
        baseView.searchRoom();
    }
}
