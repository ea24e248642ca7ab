/*
 * Presenter that forwards card loading and like or dislike requests to a FindFriendModelImpl it
 * builds for itself, and passes the model's card results or failure on to the view.
 */
package com.syroria.app.activity.findFriend;

import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class FindFriendPresenterImpl extends BasePresenter<IFindFriendView, IFindFriendModel>
        implements IFindFriendPresenter {
    public FindFriendPresenterImpl(IFindFriendView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // A failed load is shown in the no-network mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {
    }

    @Override
    protected IFindFriendModel getModel() {
        return new FindFriendModelImpl(this);
    }

    @Override
    public void getCardList() {

        this.model.getCardList();
    }

    @Override
    public void getCardListSuccess(FindFriendEntity.DataBean dataBean, int page) {
        baseView.getCardListSuccess(dataBean, page);
    }

    @Override
    public void onFail() {
        // Any card list failure from the model reaches the view as getCardListFail.
        baseView.getCardListFail();
    }

    @Override
    public void likeUser(String uid) {
        model.likeUser(uid);
    }

    @Override
    public void nolikeUser(String uid) {
        model.nolikeUser(uid);
    }
}
