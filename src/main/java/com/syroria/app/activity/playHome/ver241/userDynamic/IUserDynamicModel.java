/*
 * Network operations for a player's dynamic feed: paging the list, favoriting, deleting, liking
 * and commenting on posts, deleting replies and sending friend requests. Results go back through
 * the presenter.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

public interface IUserDynamicModel extends IBaseModel{
    void getPlayerDynamicList(String playId,String pageSize);
    void collect(String id,boolean isFavorite);
    void deleteTrends(String trendsId,int positon);
    void praiseTrends(String trendsId,int positon, UserDynamicAdapter.Holder finalHolder, TrendsRoleEntity trendsRoleEntity);
    void deleteComment(String replyId);
    void comment(String trendsId, String fromid, String content);
    void addFriend(String frinedId);
}
