/*
 * Presenter contract: the view asks it to fetch recently added friends, and the model hands the
 * fetched list back through the success callback for the view.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ILastAddFriendPresenter extends IBasePresenter{


    void getLastAddFriend();

    void getLastAddFriendSuccess(List<LastAddFriendEntity.DataBean.ListBean> listBeanList);
}
