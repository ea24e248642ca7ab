/*
 * Model operations behind the post detail screen: loading a post, adding a friend, praising,
 * collecting, deleting a post or reply, and sending a comment that may answer either the post or
 * another comment.
 */
package com.syroria.app.activity.playerPostDetail;

import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.model.IBaseModel;

public interface IPlayerPostDetailModel extends IBaseModel {
    void getTrendsDetail(String uid, String trendsId);

    void addFriend(String uid);

    void praiseTrends(String trendsId);

    void collect(String uid, boolean add);

    void deleteTrends(String trendsId);

    //调用这个方法时，发送的可能是评论贴，也可能是评论动态
    void sendComment(String trendsId, String uid, String content,
                     TrendsCommentEntity.ListBean bean, int position);

    void deleteReply(String replyId);
}
