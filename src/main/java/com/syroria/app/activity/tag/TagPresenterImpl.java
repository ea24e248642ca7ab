/*
 * Sits between the tag screen's view and TagModelImpl and adds no logic of its own. Each request
 * method passes its arguments straight to the model, and each ...Success method relays the model's
 * result to baseView unchanged. The model holds a reference back to this presenter, which is how
 * results return here.
 */
package com.syroria.app.activity.tag;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TagPresenterImpl extends BasePresenter<ITagView, ITagModel> implements ITagPresenter {
    public TagPresenterImpl(ITagView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Returns SHOW_NOTHING as the view config mode used when a request on this screen fails.
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected ITagModel getModel() {
        // Builds a new model bound to this presenter, so the model's LoadListener callbacks come
        // back to this object's ...Success methods.
        return new TagModelImpl(this);
    }

    /**
     * Does nothing, so lists are fetched only when getLabelList or getHotLabelList is called on
     * this presenter.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getLabelList(String label_id, String uuid) {
        model.getLabelList(label_id, uuid);
    }

    @Override
    public void getLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean bean, FriendCircleEntity.DataBean.DynamicBean.InfoBean info) {
        baseView.getLabelListSuccess(bean, info);
    }

    @Override
    public void comment(String trends_id, String comment_id, String content) {
        model.comment(trends_id, comment_id, content);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String commentID) {
        baseView.sendComment4DynamicSuccess(content, commentID);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String commentID) {
        baseView.sendComment4CommentSuccess(content, commentID);
    }

    @Override
    public void deleteComment(String commentId) {
        model.deleteComment(commentId);
    }

    @Override
    public void praiseTrends(String trends_id, int position, LabelAdapter.Holder holder, TrendsRoleEntity data) {
        model.praiseTrends(trends_id, position, holder, data);
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position, LabelAdapter.Holder holder, TrendsRoleEntity data) {
        baseView.praiseTrendsSuccess(trends_id, position, holder, data);
    }

    @Override
    public void deleteTrends(String trendID, int position) {
        model.deleteTrends(trendID, position);
    }

    @Override
    public void deleteTrendsSuccess(int position, String trendId) {
        baseView.deleteTrendsSuccess(position, trendId);
    }

    @Override
    public void addFriendByNormalList(String user_id, int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean) {
        model.addFriendByNormalList(user_id, position, bean);
    }

    @Override
    public void addFriendByNormalListSuccess(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean) {
        baseView.addFriendByNormalListSuccess(position, bean);
    }

    @Override
    public void getHotLabelList(String label_id, String uuid) {
        model.getHotLabelList(label_id, uuid);
    }

    @Override
    public void getHotLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean bean, FriendCircleEntity.DataBean.DynamicBean.InfoBean info) {
        // Both the plain and the hot label request arrive here from the model; the plain one
        // always carries null for info.
        baseView.getHotLabelListSuccess(bean, info);
    }

    @Override
    public void collect(String dynamicId, boolean isCelcel) {
        // isCelcel is forwarded unchanged. The model shows the toast and posts the collect event
        // itself, so no view callback exists for this action.
        model.collect(dynamicId, isCelcel);
    }
}
