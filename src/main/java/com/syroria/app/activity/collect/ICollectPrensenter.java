/*
 * Declares the presenter for the collect screen in two groups. One group holds requests the view
 * calls, which the implementation sends to the model. The other holds success callbacks the model
 * calls, which are forwarded to the view. The presenter also holds state the model reads, such as
 * the current page and the has-next flag.
 */
package com.syroria.app.activity.collect;

import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

/**
 * class description: 展示我的收藏的CollectPresenterImpl层
 */
public interface ICollectPrensenter extends IBasePresenter {
    void getCollectList();

    /**
     * Receives one page of collected items once the has-next flag has already been set.
     */
    void getCollectSuccess(List<CollectIndexEntity.DataBean.ListBeanX> result);

    /**
     * s is the comment text, and an empty commentId means the comment is on the trend itself.
     */
    void comment(String trendsId, String commentId, String s);

    void sendComment4DynamicSuccess(String string, String id);

    void sendComment4CommentSuccess(String s, String id);

    void deleteComment(String commentId);

    void praiseTrends(String trendsId, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity trendsRoleEntity);

    /**
     * The holder and entity passed to praiseTrends come back unchanged, so the view can update
     * that exact row.
     */
    void praiseTrendsSuccess(String trendsId, int position, CollectDynamicAdapter.Holder holderTrends, TrendsRoleEntity trendsRoleEntity);

    void deleteTrends(String trends_id, int position);

    void deleteTrendsSuccess(int position, String trendsId);

    void addFriendByNormalList(String uid, int position, CollectIndexEntity.DataBean.ListBeanX listBean);

    void addFriendByNormalListSuccess(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

    void collect(String dynamicId, boolean isCollect);

    void addFriend(String uid);
    void addFriendSuccess(String uid);
}
