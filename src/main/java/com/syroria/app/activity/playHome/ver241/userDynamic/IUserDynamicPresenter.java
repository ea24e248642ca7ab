/*
 * Sits between the view and the model. Each request method is forwarded to the model, and when a
 * request succeeds the model calls the matching Success method, which is passed on to the view.
 * Favoriting and deleting a reply have no success callback. Commenting has two: one for a comment
 * on the post and one for a reply to a comment.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IUserDynamicPresenter extends IBasePresenter{
    void getPlayerDynamicList(String playId,String pageSize);
    void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list,String total,String isFriend);
    void collect(String id,boolean isFavorite);
    void deleteTrends(String trendsId,int positon);
    void deleteTrendsSuccess(int positon,String trendsId);
    void praiseTrends(String trendsId,int positon,UserDynamicAdapter.Holder finalHolder,TrendsRoleEntity trendsRoleEntity);
    void praiseTrendsSuccess(String trendsId,int positon,UserDynamicAdapter.Holder finalHolder,TrendsRoleEntity trendsRoleEntity);
    void deleteComment(String replyId);
    void comment(String trendsId, String fromid, String content);
    void sendComment4DynamicSuccess(String content,String replyId);
    void sendComment4CommentSuccess(String content,String replyId);
    void addFriend(String frinedId);
    void addFriendSuccess(String frinedId);
}
