/*
 * Lists the requests the collect screen can send: paging the collection, comments, praise,
 * deletion, friend requests and collect toggling. Every method returns void, and results come back
 * later through the presenter.
 */
package com.syroria.app.activity.collect;

import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

/**
 * class description: 展示我的收藏的model层
 */
public interface ICollectModel extends IBaseModel {
    void getCollectList();

    /**
     * An empty comment_id makes this a comment on the trend; any other id makes it a reply to that
     * comment.
     */
    void comment(String trendsId, String comment_id, String content);

    void deleteComment(String commentId);

    void praiseTrends(String trends_id, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity entity);

    void deleteTrends(String trends_id, int position);

    void addFriendByNormalList(String uid, int position, CollectIndexEntity.DataBean.ListBeanX listBean);

    /**
     * isCollect chooses whether the request collects or uncollects the item.
     */
    void collect(final String dynamicId, boolean isCollect);

    void addFriend(String uid);
}
