/*
 * Requests the model makes for the public feed. praiseTrends and deleteTrends carry a list
 * position, and other calls pass ids or a params string.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.model.IBaseModel;

public interface IPublicTrendsModel extends IBaseModel {
    //公共动态
    void getPublicTrendsList(String params);

    //添加好友
    void addFriend(String params);

    //点赞
    void praiseTrends(String topic_id, int position);

    //删除动态
    void deleteTrends(String delete_topic_id, int position);

    //动态进行评论
    void comment(String comment_content, String topic_id, String reply_id);

    //删除评论
    void deleteComment(String delete_comment_id);
}
