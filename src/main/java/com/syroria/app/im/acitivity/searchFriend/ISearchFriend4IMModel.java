/*
 * Network side of friend search: a keyword query, and a friend request that carries a list
 * position.
 */
package com.syroria.app.im.acitivity.searchFriend;

import com.syroria.app.model.IBaseModel;

public interface ISearchFriend4IMModel extends IBaseModel {
    public void searchFriend(String key);
    public void addFriend(String id,String remark,int position);
}
