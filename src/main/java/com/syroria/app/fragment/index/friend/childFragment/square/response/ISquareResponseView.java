/*
 * Callbacks a square response screen receives after its presenter's requests succeed; each carries
 * the ids, list position or text from the original request, plus any new id the server returned.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.view.IBaseView;

public interface ISquareResponseView extends IBaseView {
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean mBean);

    void deleteTrendsSuccess(int position);

    void praiseTrendsSuccess(String trends_id, int position);

    void sendComment4DynamicSuccess(String content, String id);

    void sendComment4CommentSuccess(String content, String id);

    void addFriendSuccess(String user_id);
}
