/*
 * Declares the data calls the friend-circle child screen makes: loading posts and recommendations,
 * adding friends from three places, and praising, collecting, deleting and commenting on posts.
 * Every method returns void, so results have to reach callers some other way.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

public interface IFragmentFriendChildModel extends IBaseModel {
    void getTrendsList(String tid);

    void addFriend(String userId, int position);

    void praiseTrends(String trendsId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity content);

    void deleteTrends(String trendsId, int position);

    void getRecommendList(int currentPage);

    void addFriendByNormalList(String userId, TrendsRoleEntity content);

    void collect(String trendsId, boolean isCollected);

    // 评论
    void comment(String trendsId, String content, String replyId);

    // 删除评论
    void deleteComment(String id);

    void addFriendByRecommendHead(String userId, int position);

    void cancelRecommend();
}
