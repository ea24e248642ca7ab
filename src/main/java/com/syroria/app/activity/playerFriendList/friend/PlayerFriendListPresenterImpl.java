/*
 * Presenter for the friend list screen. It forwards requests to PlayerFriendListModelImpl, which
 * it creates in getModel, and relays the sorted result to the view unchanged.
 */
package com.syroria.app.activity.playerFriendList.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class PlayerFriendListPresenterImpl extends BasePresenter<IPlayerFriendListView, IPlayerFriendListModel> implements IPlayerFriendListPresenter {

    public PlayerFriendListPresenterImpl(IPlayerFriendListView iPlayerFriendListView) {
        super(iPlayerFriendListView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // On a failed load, the base presenter is told to show the no-network state.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IPlayerFriendListModel getModel() {
        return new PlayerFriendListModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getFriendList(String type, String uid) {
        // A type of "3" is requested as "1". Because the model echoes back the type it received,
        // the view's callback then sees "1", not "3".
        if (type.equals("3")) {
            type = "1";
        }
        model.getFriendList(type, uid);
    }

    @Override
    public void getFriendListSuccess(String type, List<FriendListEntity.DataBean.ListBean> list) {
        baseView.getFriendListSuccess(type, list);
    }
}
