/*
 * Declares the presenter between the public post feed view and its model. The view calls the
 * request methods, and the methods ending in Success carry results back, each mirroring a method
 * of ISquarePublishView.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquarePublishPresenter extends IBasePresenter{

    void getPublicTrendsList(String last_id);

    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data);

    void deleteTrends(String trendsId, int position);

    void deleteTrendsSuccess(int currentCommentPosition);

    void praiseTrends(String trendsId, int position);

    void praiseTrendsSuccess(String trendsId, int position);

    void sendComment4DynamicSuccess(String id, String content);

    void sendComment4CommentSuccess(String id, String content);

    void deleteComment(String commentId);

    void addFriendSuccess(String id);

    void addFriend(String id);

    /**
     * The fragment passes an empty comment_id for a comment on the post itself and a comment's id
     * for a reply to that comment.
     */
    void comment(String id, String comment_id, String content);
}
