/*
 * Presenter for friend search. It passes search and add-friend requests from the activity to the
 * model, and returns each success result to the view. The paging methods the activity and model
 * call, getPage, setPage, hasNext and setNext, are inherited, because neither this class nor its
 * interface declares them.
 */
package com.syroria.app.im.acitivity.searchFriend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class SearchFriend4IMPresenterImpl extends
        BasePresenter<ISearchFriend4IMView, ISearchFriend4IMModel> implements
        ISearchFriend4IMPresenter {

    public SearchFriend4IMPresenterImpl(ISearchFriend4IMView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Request failures are shown as a toast.
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected ISearchFriend4IMModel getModel() {
        return new SearchFriend4IMModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void searchFriend(String key) {
        model.searchFriend(key);
    }

    @Override
    public void getFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list) {
        baseView.getFriendSuccess(list);
    }

    @Override
    public void addFriend(String id, String remark, int position) {
        model.addFriend(id, remark, position);
    }

    @Override
    public void addFriendSuccess(int position) {
        baseView.addFriendSuccess(position);
    }
}
