/*
 * Empty model for the search screen, bound to its presenter through the base constructor.
 */
package com.syroria.app.im.acitivity.friendList.search;

import com.syroria.app.model.BaseModel;

public class SearchFriendListModelImpl extends BaseModel<ISearchFriendListPresenter> implements ISearchFriendListModel{

    public SearchFriendListModelImpl(ISearchFriendListPresenter iBasePresenter) {
        super(iBasePresenter);
    }
}
