/*
 * Declares the square feed's server operations: loading a tag's trend page, deleting, praising,
 * commenting, adding a friend, deleting a comment and collecting. Results come back through the
 * presenter.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import com.syroria.app.model.IBaseModel;

public interface ISquareChildModel extends IBaseModel{
    void getPublicTrendsList(String tag ,String type );

    void deleteTrends(String id, int position);

    void praiseTrends(String id, int position);

    void comment(String trendsId,String replyId, String content);

    void addFriend(String uid);

    void deleteComment(String replyId);

    void collect(String id, boolean isCollectTrends);
}
