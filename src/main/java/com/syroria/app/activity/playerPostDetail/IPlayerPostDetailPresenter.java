/*
 * Presenter contract for the post detail screen that pairs each request the view can make with
 * callbacks for its results. Most success callbacks mirror IPlayerPostDetailView. The exception is
 * getTrendsDetailSuccess, which takes the whole entity where the view receives only its DataBean.
 */
package com.syroria.app.activity.playerPostDetail;

import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsDetailEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPlayerPostDetailPresenter extends IBasePresenter{

    /**
     * 获取Post详情
     * @param uid
     */
    void getTrendsDetail(String uid, String trendsId);

    /**
     * 添加好友监听
     */
    void addFriend(String uid);

    /**
     * 点赞监听
     */
    void praiseTrends(String trendsId);

    /**
     * 收藏监听
     * @param trendsId
     * @param collected
     */
    void collect(String trendsId,boolean collected);

    void deleteTrends(String trendsId);

    /**
     * sendComment4CommentSuccess carries the same bean, position and content as this call's
     * parameters, while sendComment4DynamicSuccess carries only the post id and content.
     */
    void sendComment(
            String trendsId,
            String uid,
            String content,
            TrendsCommentEntity.ListBean bean,
            int position);

    void deleteComment(String replyId);

    //获取Post详情成功
    void getTrendsDetailSuccess(TrendsDetailEntity entity);

    //添加好友成功
    void addFriendSuccess(String uid);

    //回复动态成功
    void sendComment4DynamicSuccess(String trendsId,String content);

    //回复评论成功
    void sendComment4CommentSuccess(String trendsId,TrendsCommentEntity.ListBean bean,
                                   int position,String content);

    //成功点赞
    void praiseTrendsSuccess();

    //删除回复
    void deleteReply(String replyId);

    //删除回复成功
    void deleteReplySuccess();

    /**
     * Post不存在或被删除
     */
    void onTrendsNoExist();
}
