/*
 * Contract that connects the square view and model. The request methods are passed on to the
 * model, and the model's network callbacks call the Success methods and tastFinish to hand results
 * on toward the view. trendsSendFlower has no matching model method.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquare232Presenter extends IBasePresenter {
    /**
     * currentType uses the same numbers as HotLabelHolder (0, 1, anything else for recommend), and
     * it is echoed back in getPublicTrendsListSuccess so the view knows which mode a page belongs
     * to.
     */
    void getPublicTrendsList(String fristId, int currentType);

    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean bean, int currentType);

    void deleteTrends(String trendsId, int position);

    void deleteTrendsSuccess(int position);

    void praiseTrends(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item);

    void comment(String trendsId, String comment_id, String content);

    void sendComment4DynamicSuccess(String content, String reply_id);

    void sendComment4CommentSuccess(String content, String reply_id);

    void praiseTrendsSuccess(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item);

    void addFriend(String uid);

    void addFriendSuccess(String uid);

    void deleteComment(String reply_id);

    void postTaskFinished(String id);

    void tastFinish(String message);

    void collect(String dynamicId, boolean isCollect);

    void trendsSendFlower(int voice_time, String trendsId);
}
