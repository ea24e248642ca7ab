/*
 * Callbacks the post detail screen implements: the loaded post's data bean, a missing or deleted
 * post, and successes for adding a friend, praising, deleting a reply and sending either kind of
 * comment.
 */
package com.syroria.app.activity.playerPostDetail;

import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsDetailEntity;
import com.syroria.app.view.IBaseView;

public interface IPlayerPostDetailView extends IBaseView {

    /**
     * 获取到帖子详情
     */
    void getTrendsDetailSuccess(TrendsDetailEntity.DataBean dataEntity);

    //添加好友成功
    void addFriendSuccess(String uid);

    //成功点赞
    void praiseTrendsSuccess();

    //删除回复成功
    void deleteReplySuccess();

    //回复动态成功
    void sendComment4DynamicSuccess(String trendsId,String content);

    //回复评论成功
    void sendComment4CommentSuccess(String trendsId,TrendsCommentEntity.ListBean bean,
                                    int position,String content);
    /**
     * Post不存在或被删除
     */
    void onTrendsNoExist();

}
