/*
 * Presenter that forwards the view's fetch request to its model and hands the model's list
 * straight back to the view without changing it. getModel builds the model with this presenter, so
 * the model can read the page number and report back here.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class LastAddFriendPresenterImpl extends BasePresenter<ILastAddFriendView,ILastAddFriendModel> implements ILastAddFriendPresenter{

    public LastAddFriendPresenterImpl(ILastAddFriendView iLastAddFriendView) {
        super(iLastAddFriendView);
    }

    /**
     * Left empty: the activity starts loading itself by calling getLastAddFriend from init.
     */
    @Override
    protected void load() {

    }

    /**
     * Chooses the SHOW_NO_WIFI display mode for when a load fails.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ILastAddFriendModel getModel() {
        return new LastAddFriendModelImpl(this);
    }

    @Override
    public void getLastAddFriend() {
        model.getLastAddFriend();
    }

    @Override
    public void getLastAddFriendSuccess(List<LastAddFriendEntity.DataBean.ListBean> listBeanList) {
        baseView.getLastAddFriendSuccess(listBeanList);
    }
}
