package com.syroria.app.activity.search.dynamic;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

/**
 * 说明：动态搜索view层接口
 */
public interface ISearchDynamicView extends IBaseView {


    /**
     * 获取搜索结果成功回调
     *
     * @param list 结果数据
     */
    void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean list);

    /**
     * 添加朋友成功回调
     *
     * @param otherPersonUserId 他人用户ID
     */
    void addFriendSuccess(String otherPersonUserId);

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
