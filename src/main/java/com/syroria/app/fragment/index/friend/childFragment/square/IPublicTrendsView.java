/*
 * Screen callbacks for the public feed, each reporting a finished action with the result data,
 * list position or ids it needs to update the display.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.view.IBaseView;

public interface IPublicTrendsView extends IBaseView {
    //获取公共动态成功的回调
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamicBeen);

    //直接加好友接口的回调
    void addFriendSuccess(String content);

    //点赞接口回调功能的实现
    void praiseTrendsSuccess(String isGood, int position);

    //删除动态接口成功的回调
    void deleteTrendsSuccess(int position);

    //对动态评论回调成功
    void sendComment4DynamicSuccess(String topic_id, String comment_id);

    //对评论评论回调成功
    void sendComment4CommentSuccess(String topic_id, String comment_id);
}
