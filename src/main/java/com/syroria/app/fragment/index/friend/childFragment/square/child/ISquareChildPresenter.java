/*
 * Sits between the square view and the model. The request methods start server calls, and the
 * ...Success methods are the callbacks the model uses to hand results back for forwarding to the
 * view. deleteComment and collect have no matching success callback here.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquareChildPresenter extends IBasePresenter{
    void getPublicTrendsList(String tag, String type );

    void deleteTrends(String id, int position);

    void praiseTrends(String id, int position);

    void comment(String trendsId, String replyId, String content);

    void addFriend(String uid);

    void deleteComment(String replyId);

    void addFriendSuccess(String uid);


    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data);

    void deleteTrendsSuccess(int position);

    void praiseTrendsSuccess(String id, int position);

    void sendComment4DynamicSuccess(String content,String id);

    void sendComment4CommentSuccess(String content,String id);

    void collect(String dynamicId, boolean isCollsct);
}
