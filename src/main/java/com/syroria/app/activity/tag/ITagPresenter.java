/*
 * Presenter contract for the tag screen that declares request methods alongside success methods
 * with matching data. The label and hot-label feed requests each have a success method taking the
 * feed and header info. praiseTrendsSuccess takes exactly the same arguments as praiseTrends,
 * including the row holder. One comment request has two success forms, one for a reply to a
 * comment and one for a comment on a post. deleteComment and collect have no success method here.
 */
package com.syroria.app.activity.tag;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ITagPresenter extends IBasePresenter {
    void getLabelList(String discoverId, String page);
    void getLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean);
    void comment(String trendsId, String content, String commentId);
    void sendComment4CommentSuccess(String content, String commentId);
    void sendComment4DynamicSuccess(String content, String trendsId);
    void praiseTrends(String trendsId, int position, LabelAdapter.Holder holder, TrendsRoleEntity trendsEntiy);
    void praiseTrendsSuccess(String trendsId, int position, LabelAdapter.Holder holder, TrendsRoleEntity trendsEntiy);
    void deleteTrends(String trendsId,int position);

    void addFriendByNormalList(String token, int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean);

    void addFriendByNormalListSuccess(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean);

    void getHotLabelList(String labelId, String page);

    void getHotLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean);

    void deleteComment(String commentId);

    void deleteTrendsSuccess(int position, String trendsId);

    void collect(String trendsId, boolean collect);

}
