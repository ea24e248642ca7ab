/*
 * View contract that receives the list of recently added friends once the presenter passes a
 * successful fetch along.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ILastAddFriendView extends IBaseView {

    void getLastAddFriendSuccess(List<LastAddFriendEntity.DataBean.ListBean> listBeanList);
}
