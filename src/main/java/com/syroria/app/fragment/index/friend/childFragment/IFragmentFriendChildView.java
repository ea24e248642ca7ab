/*
 * The operations the friend-circle child screen must provide so the presenter can hand it results
 * and click events. These cover showing the loaded trends, refreshing one row after adding a
 * friend, deleting a post, liking or commenting, refreshing the recommend lists, and reacting to
 * taps on avatars, names, images and content. Most methods share their names and argument types
 * with IFragmentFriendChildPresenter, so callbacks can be forwarded one to one.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.FriendRecommendEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IFragmentFriendChildView extends IBaseView {

    void getTrendsListSuccess(FriendCircleEntity.DataBean dataBean);//获取朋友圈信息回调

    void addFriendSuccess(int position);//添加好友后回调

    void deleteTrendsSuccess(int position);//删除朋友圈后回调

    void praiseTrendsSuccess(String trendsId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);//朋友圈点赞回调

    void sendComment4DynamicSuccess(String trendsId, String commentId);//给朋友圈发评论后回调

    void sendComment4CommentSuccess(String trendsId, String commentId);//给评论发送评论后回调

    void showRecommendList(FriendRecommendEntity data);//刷新推荐列表后

    /**
     * The position is the index in the recommend head strip, as sent with
     * addFriendByRecommendHead.
     */
    void addFriendByRecommendHeadSuccess(int position);

    /**
     * This receives the whole entity rather than a position, so the handler has to locate the
     * affected row itself.
     */
    void addFriendByNormalListSuccess(TrendsRoleEntity homeMessageBean);

    void onCommentClick(TrendsRoleEntity trendRoleEntity, int position);//评论点击后的业务逻辑

    void onTrendsLikeClick(String trendsId, int position);//点赞点击后的业务逻辑

    void onAddFriendClick(TrendsRoleEntity trendRoleEntity);//添加好友点击后的业务逻辑

    void onNickNameClick(TrendsRoleEntity trendRoleEntity);//昵称点击后的业务逻辑

    void onAvatarClick(TrendsRoleEntity trendRoleEntity);//头像点击后的业务逻辑

    void onAvatarRlClick(TrendsRoleEntity trendRoleEntity);//头像点击后的业务逻辑

    void onImageClick(String url, int position, List<String> imageList, List<String> thumbList);//图片点击后的业务逻辑

    void onItemContentClick(TrendsRoleEntity trendRoleEntity);//朋友圈内容点击后的业务逻辑

    void onDeleteTrendsClick(String trendsId, int position);//删除按钮点击后的业务逻辑

    /**
     * This carries the same RecommendEntity data type that FriendRecommendHeadHolder.notifyData
     * takes to refill the recommend strip.
     */
    void getHeadRecommendListSuccess(RecommendEntity.DataBean data);
}
