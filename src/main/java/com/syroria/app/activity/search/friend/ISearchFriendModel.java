/*
 * Model contract for searching users by keyword and for sending an add-friend request for a found
 * row.
 */
package com.syroria.app.activity.search.friend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.model.IBaseModel;

public interface ISearchFriendModel extends IBaseModel {

  void searchUser(String keyword);

  void addFriendBySearch(SearchFriendEntity.DataBean.ListBean response, int position);

}
