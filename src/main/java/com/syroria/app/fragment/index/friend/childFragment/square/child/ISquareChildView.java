/*
 * Callbacks the square screen implements to receive results: a loaded trend page, a removed or
 * praised item by position, the id of a new comment or reply, and an added friend.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.view.IBaseView;

public interface ISquareChildView extends IBaseView {
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data);

    void deleteTrendsSuccess(int position);

    void praiseTrendsSuccess(String id,int position);

    void sendComment4DynamicSuccess(String content, String id);

    void sendComment4CommentSuccess(String content,String id);

    void addFriendSuccess(String uid);
}
