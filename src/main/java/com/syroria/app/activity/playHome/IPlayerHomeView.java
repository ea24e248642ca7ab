/*
 * Screen callbacks for the player home page: showing the send dialog or an empty view, and
 * reporting that each request succeeded. Trend callbacks carry the trend id or the list position
 * given in the request.
 */
package com.syroria.app.activity.playHome;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

/**
 * Every method here also appears with the same signature on IPlayerHomePresenter.
 */
public interface IPlayerHomeView extends IBaseView {
    //显示发送dialog
    void showSendDialog();
    //显示空界面
    void showEmptyView();

    //获取用户数据成功
    void getPlayerSuccess(PlayerHomeEntity entity);
    //关注用户成功
    void addFriendSuccess();
    //删除关注成功
    void deleteFriendSuccess(String uid);
    //送花成功
    void sendFlowerSuccess();
    //拉黑成功
    void addBlackSuccess();

    //动态评论成功
    void sendComment4DynamicSuccess(String trendsId, String eval);
    //评论下评论成功
    void sendComment4CommentSuccess(String commentId, String eval);
    //删除动态成功
    void deleteTrendsSuccess(int position);

    //点赞成功
    void praiseTrendsSuccess(String trendId,int position);


}
