/*
 * Contract for the square response presenter, pairing request methods that a view calls with
 * Success callbacks that a model calls after a reply. In SquarePublishPresenterImpl the same
 * method names forward requests to the model and success results to the view unchanged.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquareResponsePresenter extends IBasePresenter {
    void getPublicTrendsList(String gender);

    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean mBean);

    void deleteTrends(String trend_id, int position);

    void deleteTrendsSuccess(int position);

    void praiseTrendsSuccess(String trends_id, int position);

    void sendComment4DynamicSuccess(String content, String id);

    void sendComment4CommentSuccess(String content, String id);

    void comment(String trends_id, String comment_id, String content);

    void praiseTrends(String trends_id, int position);

    void addFriend(String user_id);

    void deleteComment(String replyId);

    void addFriendSuccess(String user_id);
}
