/*
 * View callbacks for a finished user search and for a friend added from the results.
 */
package com.syroria.app.activity.search.friend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.view.IBaseView;

public interface ISearchFriendView extends IBaseView {
  void searchUserSuccess(SearchFriendEntity response);

  void addFriendBySearchSuccess(String uid, int position);
}
