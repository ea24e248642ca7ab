package com.syroria.app.activity.search.dynamic;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

/**
 * 说明：动态搜索model层接口
 */
public interface ISearchDynamicModel extends IBaseModel {

    /**
     * 获取动态搜索结果
     *
     * @param searchKey 搜索关键字
     */
    void getPublicTrendsList(String searchKey);

    /**
     * 点赞
     *
     * @param otherPersonUserId 其他人的ID
     * @param position          position
     * @param holder            holder
     * @param entity            数据实体
     */
    void praiseTrends(String otherPersonUserId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);

    /**
     * 删除动态
     *
     * @param trendsId 动态ID
     * @param position 动态所在列表位置索引值
     */
    void deleteTrends(String trendsId, int position);

    /**
     * 添加朋友
     *
     * @param userId 用户ID
     */
    void addFriend(String userId);


    /**
     * 评论动态或对评论进行评论
     *
     * @param httpComment：要评论的动态id 或者 评论id（对评论回复）
     * @param content：评论的内容
     * @param type：评论类型
     */
    void comment(String httpComment, String content, String type);

    //收藏
    void collect(String trendsId, boolean isLike);


    //删除评论 或评论中的回复
    void deleteComment(String httpComment);
}
