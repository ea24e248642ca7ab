/*
 * Callbacks the dynamic-feed screen implements to show the results the presenter forwards: a page
 * of dynamics with its total, a praise, a deletion, a friend request, and a new comment or reply.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IPlayerDynamicFragmentView extends IBaseView {
    void getDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list, String total);

    void praiseTrendsSuccess(String trendsId, int ListPosition, PlayerDynamicAdapter.Holder holder, TrendsRoleEntity trendsContent);

    /**
     * position and id identify the deleted dynamic, so the view can drop that entry.
     */
    void deleteTrendsSuccess(int position, String id);

    void addFriendByNormalListSuccess(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX trendsContent);

    //评论动态成功
    void sendComment4DynamicSuccess(String content, String commentId);

    //回复评论成功
    void sendComment4CommentSuccess(String content, String commentId);


}
