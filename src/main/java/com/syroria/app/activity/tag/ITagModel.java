/*
 * Data operations for the tag screen: paging the label and hot-label feeds by a page string,
 * commenting and deleting comments, liking, deleting and collecting posts, and adding a friend
 * from a list entry. Every method returns void, so results must come back by some other route.
 */
package com.syroria.app.activity.tag;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.model.IBaseModel;

public interface ITagModel extends IBaseModel {
    void getLabelList(String keyword,String page);
    void comment(String trendsId,String content,String commentId);
    void praiseTrends(String trendsId, int position, LabelAdapter.Holder holder, TrendsRoleEntity trendsEntiy);
    void deleteTrends(String token, final int position);
    void getHotLabelList(String labelId, String page);
    void deleteComment(String commentId);
    void addFriendByNormalList(String token, int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean);
    void collect(String token, boolean dyn_collect);


}
