/*
 * Declares the data-layer requests for a player's home page: loading profile data, following,
 * unfollowing, sending flowers, blocking, and commenting on, deleting and liking posts called
 * trends.
 */
package com.syroria.app.activity.playHome;

import com.syroria.app.model.IBaseModel;

public interface IPlayerHomeModel extends IBaseModel {
    //获取用户数据
    void getPlayerData(String uid,String visitorUid);
    //关注
    void addFriend(String uid);
    //取消关注
    void deleteFriend(String uid);
    //发送送花
    void sendFlower(int count,String uid);
    //添加拉黑
    void addBlack(String uid);

    //在动态下评论
    void comment(String trendsId,String commentContent,String commentId);
    //删除评论
     void deleteComment(String commentId);
    //删除动态
    void deleteTrends(String trendsId,int position);
    //点赞
    void praiseTrends(String trendId,int position);



}
