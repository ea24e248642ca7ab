/*
 * Presenter for the search screen. load does nothing because all filtering is local to the
 * activity. Failures reported through the base class are shown as a toast, and getModel supplies
 * the empty model tied to this presenter.
 */
package com.syroria.app.im.acitivity.friendList.search;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SearchFriendListPresenterImpl extends BasePresenter<ISearchFriendListView, ISearchFriendListModel> implements ISearchFriendListPresenter{

    public SearchFriendListPresenterImpl(ISearchFriendListView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected ISearchFriendListModel getModel() {
        return new SearchFriendListModelImpl(this);
    }
}
