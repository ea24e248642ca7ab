/*
 * Network operations for the square feed: loading a page of posts for a mode, deleting and
 * praising posts, commenting, adding friends, deleting replies, reporting a finished task, and
 * collecting. Square232ModelImpl implements them, and results come back through
 * ISquare232Presenter callbacks rather than through return values.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

public interface ISquare232Model extends IBaseModel {
    void getPublicTrendsList(String fristId, int currentType);
    void deleteTrends(String trendsId, int position);
    void praiseTrends(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item);
    void comment(String trendsId, String comment_id, String content);
    void addFriend(String uid);
    void deleteComment(String reply_id);
    void postTaskFinished(String id);
    void collect(String dynamicId, boolean isCollect);
}
