/*
 * Presenter contract for user search: request methods go to the model, and the Success methods
 * carry results back.
 */
package com.syroria.app.activity.search.friend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISearchFriendFragmentPresenter extends IBasePresenter {

  void searchUser(String keyword);

  void searchUserSuccess(SearchFriendEntity response);

  void addFriendBySearch(SearchFriendEntity.DataBean.ListBean response, int position);

  void addFriendBySearchSuccess(String uid,int position);

}
