/*
 * Declares the UI updates the feed screen applies once a request succeeds: showing a loaded page,
 * removing a post, praising, inserting a new comment or reply, and marking a friend.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.view.IBaseView;

public interface ISquarePublishView extends IBaseView {

    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data);

    void deleteTrendsSuccess(int position);

    void praiseTrendsSuccess(String trendsId, int position);

    void sendComment4DynamicSuccess(String id, String content);

    void sendComment4CommentSuccess(String id, String content);

    void addFriendSuccess(String id);
}
