/*
 * Presenter contract for the player home page. It joins two sets of methods: request methods with
 * the same signatures as IPlayerHomeModel, and callbacks with the same signatures as
 * IPlayerHomeView. An implementation can therefore forward each view request to the model and pass
 * each model result on to the view.
 */
package com.syroria.app.activity.playHome;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * The nine request methods match IPlayerHomeModel one for one, and the eleven show and success
 * methods match IPlayerHomeView one for one. Changing a signature here means changing the matching
 * interface as well.
 */
public interface IPlayerHomePresenter extends IBasePresenter {
    //获取用户数据
    void getPlayerData(String uid, String visitorUid);
    //关注
    void addFriend(String uid);
    //取消关注
    void deleteFriend(String uid);
    //发送送花
    void sendFlower(int count,String uid);
    //添加拉黑
    void addBlack(String uid);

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


    //动态下评论
    void comment(String trendsId,String commentContent,String commentId);
    //删除评论
    void deleteComment(String commentId);
    //删除动态
    void deleteTrends(String trendsId,int position);
    //点赞动态
    void praiseTrends(String trendId,int position);









}
