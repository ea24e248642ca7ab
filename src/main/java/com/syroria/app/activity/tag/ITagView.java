/*
 * Results the tag screen's view receives: the feed and header info for the label and hot-label
 * lists, a new comment on a comment or on a post, a like with its row holder, a deleted post, and
 * an added friend. Each has the same signature as the success method of the same name in
 * ITagPresenter.
 */
package com.syroria.app.activity.tag;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

public interface ITagView extends IBaseView {

    void deleteTrendsSuccess(int position, String trendsId);

    void getHotLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean);

    void getLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean);

    void sendComment4CommentSuccess(String content, String commentId);

    void sendComment4DynamicSuccess(String content, String trendsId);

    void praiseTrendsSuccess(String trendsId, int position, LabelAdapter.Holder holder, TrendsRoleEntity trendsEntiy);
    void addFriendByNormalListSuccess(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean);
}
