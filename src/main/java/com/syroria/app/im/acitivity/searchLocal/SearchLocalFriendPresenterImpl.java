/*
 * Passes search requests from the activity to SearchLocalFriendModelImpl and passes the matches
 * straight back to the view, doing no work of its own. The model is given this presenter, so its
 * mateSuccess call returns here and reaches baseView.
 */
package com.syroria.app.im.acitivity.searchLocal;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class SearchLocalFriendPresenterImpl extends BasePresenter<ISearchLocalFriendView, ISearchLocalFriendModel> implements ISearchLocalFriendPresenter {

    public SearchLocalFriendPresenterImpl(ISearchLocalFriendView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failures are shown as a toast.
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected ISearchLocalFriendModel getModel() {
        return new SearchLocalFriendModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void search(String key, FriendListActivity.FriendListJsonBean jsonBean) {
        model.search(key,jsonBean);
    }

    @Override
    public void mateSuccess(List<FriendListEntity.DataBean.ListBean> mateList) {
        baseView.mateSuccess(mateList);
    }
}
