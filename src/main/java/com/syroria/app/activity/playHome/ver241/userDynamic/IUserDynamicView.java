/*
 * Callbacks the screen implements to show the results of successful feed requests. Each argument
 * comes either unchanged from the original request, such as the position and row holder of a like,
 * or from the server reply.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IUserDynamicView extends IBaseView{
    void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list,String total,String isFriend);
    void deleteTrendsSuccess(int positon,String trendsId);
    void praiseTrendsSuccess(String trendsId,int positon,UserDynamicAdapter.Holder finalHolder,TrendsRoleEntity trendsRoleEntity);
    void sendComment4DynamicSuccess(String content,String replyId);
    void sendComment4CommentSuccess(String content,String replyId);
    void addFriendSuccess(String frinedId);
}
