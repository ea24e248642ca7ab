/*
 * The contract for the presenter of the friend-circle child screen. It has four groups of methods:
 * loading the trends list; network actions on friends, likes, collections, comments and posts;
 * success callbacks that mostly mirror IFragmentFriendChildView by name and argument types; and
 * the business logic for taps on list items. Request methods carry a list position or a row
 * holder, so a success callback can update just that row. For example, FriendRecommendHeadHolder
 * passes the tapped strip index to addFriendByRecommendHead, and its own
 * addFriendByRecommendHeadSuccess uses a position to index its current list.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.FriendRecommendEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IFragmentFriendChildPresenter extends IBasePresenter {
    // 1.基本操作
    void getTrendsList(String uid);//获取好友圈信息

    // 2.一般操作
    void addFriend(String uid, int position);//添加好友（数据请求）

    void praiseTrends(String trendsId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity item);//朋友圈点赞（数据请求）

    void collect(String id, boolean isCollect);//收藏（数据请求）

    void comment(String trendsId, String content, String commentId);//评论（数据请求）

    void deleteComment(String commentId);//删除评论（数据请求）

    void deleteTrends(String trendsId, int position);//删除朋友圈（数据请求）

    // 3.回调操作
    void getTrendsListSuccess(FriendCircleEntity.DataBean dataBean);//获取朋友圈信息回调

    void addFriendSuccess(int position);//添加好友后回调

    void deleteTrendsSuccess(int position);//删除朋友圈后回调

    void praiseTrendsSuccess(String trendsId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);//朋友圈点赞回调

    void sendComment4DynamicSuccess(String trendsId, String commentId);//给朋友圈发评论后回调

    void sendComment4CommentSuccess(String commentId, String content);//给评论发送评论后回调

    void showRecommendList(FriendRecommendEntity data);//刷新推荐列表后

    /**
     * FriendRecommendHeadHolder has a method of the same name that uses this position as an index
     * into its current recommend list.
     */
    void addFriendByRecommendHeadSuccess(int position);

    void addFriendByNormalListSuccess(TrendsRoleEntity entity);

    void getHeadRecommendListSuccess(RecommendEntity.DataBean data);

    // 4.点击事件的业务逻辑
    void onCommentClick(TrendsRoleEntity trendRoleEntity, int position);//评论点击后的业务逻辑

    void onTrendsLikeClick(String trendsId, int position);//点赞点击后的业务逻辑

    void onAddFriendClick(TrendsRoleEntity trendRoleEntity);//添加好友点击后的业务逻辑

    void onNickNameClick(TrendsRoleEntity trendRoleEntity);//昵称点击后的业务逻辑

    void onAvatarClick(TrendsRoleEntity trendRoleEntity);//头像点击后的业务逻辑

    void onAvatarRlClick(TrendsRoleEntity trendRoleEntity);//头像点击后的业务逻辑

    void onImageClick(String trendsId, int position, List<String> images, List<String> previews);//图片点击后的业务逻辑

    void onItemContentClick(TrendsRoleEntity trendRoleEntity);//朋友圈内容点击后的业务逻辑

    void onDeleteTrendsClick(String trendsId, int position);//删除按钮点击后的业务逻辑

    void getRecommendList(int index);//获取推荐列表

    void cancelRecommend();

    /**
     * FriendRecommendHeadHolder calls this only after its login and profile-completion checks
     * pass, passing the tapped item's index in the strip.
     */
    void addFriendByRecommendHead(String uid, int position);

    /**
     * dstUid is the value that the recommend head's addFriendByNormalListSuccess matches against
     * its items' uids.
     */
    void addFriendByNormalList(String dstUid, TrendsRoleEntity entity);
}
