/*
 * Presenter contract for the public feed. Most actions come as a request method and a matching
 * Success method, and position values passed with praise and delete requests come back in the
 * Success calls.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPublicTrendsPresenter extends IBasePresenter {
    //获取公共动态
    void getPublicTrendsList(String params);

    /**
     * Takes the loaded feed data that answers a getPublicTrendsList request.
     */
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data);

    //添加好友
    void addFriend(String user_id);

    //添加好友成功后的操作
    void addFriendSuccess(String user_id);

    //点赞
    void praiseTrends(String topic_id, int position);

    //点赞后的更新
    void praiseTrendsSuccess(String isGood, int position);

    //删除动态
    void deleteTrends(String delete_topic_id, int position);

    //接口删除成功后，更新ui 删除动态
    void deleteTrendsSuccess(int position);

    //动态进行评论
    void comment(String comment_content, String topic_id, String reply_id);

    //对动态进行评论 评论接口的成功回调
    void sendComment4DynamicSuccess(String topic_id, String comment_id);

    //对评论进行评论 评论接口的成功回调
    void sendComment4CommentSuccess(String topic_id, String comment_id);

    //删除评论
    void deleteComment(String delete_comment_id);
}
