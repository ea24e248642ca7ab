package com.syroria.app.activity.search.dynamic;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * 说明：动态搜索presenter层接口
 */
public interface ISearchDynamicPresenter extends IBasePresenter {

    /**
     * 获取搜索结果
     *
     * @param searchKey 搜索关键字
     */
    void getPublicTrendsList(String searchKey);

    /**
     * 获取搜索结果成功回调
     *
     * @param list 结果数据
     */
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean list);

    /**
     * 添加朋友成功回调
     *
     * @param toUserId 他人用户ID
     */
    void addFriendSuccess(String toUserId);

    /**
     * 点赞
     *
     * @param otherPersonUserId 其他人的ID
     * @param holder            holder
     * @param entity            数据实体
     */
    void praiseTrends(String otherPersonUserId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);

    /**
     * 删除动态
     *
     * @param trendsId 动态ID
     * @param position 删除的位置
     */
    void deleteTrends(String trendsId, int position);

    /**
     * 删除动态成功回调
     *
     * @param position 删除的位置
     */
    void deleteTrendsSuccess(int position);

    /**
     * 点赞成功
     *
     * @param otherPersonUserId 他人用户ID
     * @param holder            holder
     * @param entity            数据实体
     */
    void praiseTrendsSuccess(String otherPersonUserId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);

    /**
     * 添加朋友
     *
     * @param otherPersonUserId 他人用户ID
     */
    void addFriend(String otherPersonUserId);

    /**
     * 评论动态
     *
     * @param httpComment：要评论的动态id
     * @param content：评论的内容
     */
    void comment(String httpComment, String content, String type);

    /**
     * 收藏
     *
     * @param trendsId 动态ID
     * @param isLike   是否收藏
     */
    void collect(String trendsId, boolean isLike);

    //删除评论 或评论中的回复
    void deleteComment(String httpComment);

    /**
     * 评论动态成功回调
     *
     * @param httpComment：要评论的动态id     动态ID
     * @param id：评论的id     评论ID
     */
    void sendComment4DynamicSuccess(String httpComment, String id);

    /**
     * 评论评论成功回调
     *
     * @param httpComment：要评论的动态id     动态ID
     * @param id：评论的id     评论ID
     */
    void sendComment4CommentSuccess(String httpComment, String id);
}
