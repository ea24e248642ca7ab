/*
 * Callbacks the square screen implements to receive results from Square232PresenterImpl. Each
 * mirrors a presenter Success method, and postTaskFinished receives the message passed to
 * tastFinish.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

public interface ISquare232View extends IBaseView{
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean bean,int currentType);

    void deleteTrendsSuccess(int position);

    /**
     * holder and content are the same objects that were given to praiseTrends, returned so the
     * view can update that row.
     */
    void praiseTrendsSuccess(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity content);
    //发布动态的评论
    void sendComment4DynamicSuccess(String msg, String reply_id);
    //回复评论的评论
    void sendComment4CommentSuccess(String msg, String reply_id);

    void addFriendSuccess(String uid);

    void postTaskFinished(String msg);
}
