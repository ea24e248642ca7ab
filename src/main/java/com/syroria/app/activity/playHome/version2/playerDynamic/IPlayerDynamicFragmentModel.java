/*
 * Request contract for a player's dynamic feed: list paging, praise, delete, add friend, comment
 * and collect. Results come back through IPlayerDynamicFragmentPresenter callbacks rather than
 * return values.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

public interface IPlayerDynamicFragmentModel extends IBaseModel {


    /**
     * In the implementation, an empty commentId selects the dynamic-comment callback and any other
     * value selects the reply-to-comment callback.
     */
    void comment(String trendsId, String commentId, String content);

    void deleteComment(String id);
    /**
     * 点赞
     *
     * @param trendsId
     * @param position
     * @param holder
     */
    void praiseTrends(String trendsId, int position, PlayerDynamicAdapter.Holder holder, TrendsRoleEntity trendsContent);

    void deleteTrends(String trendsId, int position);

    void addFriendByNormalList(String userId, int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX data);

    void getPlayerDynamicList(String userID, String table);

    /**收藏动态*/
    void collect(String dynamicId, boolean isCollect);


}
