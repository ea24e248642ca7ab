/*
 * Passes user-search and add-friend actions from the fragment to the model and hands each success
 * back to the view unchanged.
 */
package com.syroria.app.activity.search.friend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SearchFriendPresenterImpl extends BasePresenter<ISearchFriendView, ISearchFriendModel> implements ISearchFriendFragmentPresenter {

  public SearchFriendPresenterImpl(ISearchFriendView baseView) {
    super(baseView);
  }

  @Override
  protected ViewConfig.Model getFailShowMode() {
    // Failed requests are shown with the SHOW_NO_WIFI mode, as on the dynamic-search screen.
    return ViewConfig.Model.SHOW_NO_WIFI;
  }

  @Override
  protected ISearchFriendModel getModel() {
    // Each call makes a new model tied to this presenter for page state and callbacks.
    return new SearchFriendModelImpl(this);
  }

  @Override
  protected void load() {

  }


  @Override
  public void searchUser(String keyword) {
    model.searchUser(keyword);
  }

  @Override
  public void searchUserSuccess(SearchFriendEntity response) {
    baseView.searchUserSuccess(response);
  }

  @Override
  public void addFriendBySearch(SearchFriendEntity.DataBean.ListBean response, int position) {
    model.addFriendBySearch(response, position);
  }

  @Override
  public void addFriendBySearchSuccess(String uid, int position) {
    baseView.addFriendBySearchSuccess(uid, position);
  }
}
