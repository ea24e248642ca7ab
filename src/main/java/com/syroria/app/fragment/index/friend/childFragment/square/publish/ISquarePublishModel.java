/*
 * Declares the data requests behind the public post feed: paging by a last_id cursor, deleting and
 * praising posts, commenting, deleting comments and adding friends.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import com.syroria.app.model.IBaseModel;

public interface ISquarePublishModel extends IBaseModel{

    void getPublicTrendsList(String last_id);

    void deleteTrends(String trendsId, int position);

    void  praiseTrends(String id, int position);

    void comment(String id, String comment_id, String content);

    void deleteComment(String comment_id);

    void addFriend(String id);

}
