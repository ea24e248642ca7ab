/*
 * Callbacks the presenter uses to hand results to the invite-friends screen: the sorted friend
 * list with online friends given separately, recommendations, and the outcome of adding or
 * deleting a friend.
 */
package com.syroria.app.activity.inviteFriend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

/**
 * 用途：邀请好友界面
 */

public interface IInviteFriendView extends IBaseView {

    void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList, List<FriendListEntity.DataBean.ListBean> onlineList);

    void getRecommendListSuccess(RecommendEntity.DataBean dataBean);

    void addFriendSuccess(String uid, int position);

    void deleteFriendSuccess(int position);
}
