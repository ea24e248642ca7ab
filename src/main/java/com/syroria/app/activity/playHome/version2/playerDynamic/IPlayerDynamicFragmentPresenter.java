/*
 * Presenter contract for the dynamic feed, pairing each view-triggered request with a Success
 * callback that the model calls after the server answers, for example deleteTrends with
 * deleteTrendsSuccess.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPlayerDynamicFragmentPresenter extends IBasePresenter {
    void praiseTrends(String trendsId, int ListPosition, PlayerDynamicAdapter.Holder holder, TrendsRoleEntity trendsContent);

    /**
     * Receives the same ID, position, holder and content that praiseTrends was given, so the view
     * can update that row.
     */
    void praiseTrendsSuccess(String trendsId, int ListPosition, PlayerDynamicAdapter.Holder holder, TrendsRoleEntity trendsContent);

    void deleteTrends(String trendsId, int position);

    void deleteTrendsSuccess(int position, String id);

    void addFriendByNormalList(String userId, int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX data);

    void addFriendByNormalListSuccess(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX trendsContent);


    void getPlayerDynamicList(String userID, String table);

    void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list, String total);

    void comment(String trendsId, String commentId, String content);

    /**
     * commentId here is the ID the server returned for the new comment, not the one that was
     * passed to comment.
     */
    void sendComment4DynamicSuccess(String content,String commentId);

    void sendComment4CommentSuccess(String content, String commentId);

    void deleteComment(String id);

    /**收藏*/
    void collect(String dynamicId, boolean isCollect);
}
