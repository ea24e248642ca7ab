/*
 * Sits between the collect view and its model. Request methods pass their arguments straight to
 * the model, and the model's success callbacks are forwarded unchanged to baseView. getModel
 * supplies a CollectModelImpl bound to this presenter, which is how the model's callbacks reach
 * back here. load does nothing, so fetching starts only when getCollectList is called.
 */
package com.syroria.app.activity.collect;

import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

/**
 * class description: 我的收藏的view和model中间层
 */
public class CollectPresenterImpl extends BasePresenter<ICollectView, ICollectModel> implements ICollectPrensenter {

    public CollectPresenterImpl(ICollectView baseView) {
        super(baseView);
    }

    /**
     * Left empty, so nothing is fetched until the view asks for it.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // SHOW_NO_WIFI is the mode this presenter reports through getFailShowMode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICollectModel getModel() {
        // The model gets this presenter as its callback target, so model results come back through
        // the success methods below.
        return new CollectModelImpl(this);
    }

    @Override
    public void getCollectList() {
        model.getCollectList();
    }

    @Override
    public void getCollectSuccess(final List<CollectIndexEntity.DataBean.ListBeanX> list) {
        baseView.getCollectSuccess(list);
    }

    @Override
    public void comment(String trendsId, String comment_id, String content) {
        model.comment(trendsId, comment_id, content);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        baseView.sendComment4DynamicSuccess(content, id);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        baseView.sendComment4CommentSuccess(content, id);
    }

    @Override
    public void deleteComment(String commentId) {
        model.deleteComment(commentId);
    }

    @Override
    public void praiseTrends(String trends_id, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity entity) {
        model.praiseTrends(trends_id, position, holder, entity);
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity entity) {
        baseView.praiseTrendsSuccess(trends_id, position, holder, entity);
    }

    @Override
    public void deleteTrends(String trends_id, int position) {
        model.deleteTrends(trends_id, position);
    }

    @Override
    public void deleteTrendsSuccess(int position, String trendsId) {
        baseView.deleteTrendsSuccess(position, trendsId);
    }

    @Override
    public void addFriendByNormalList(String uid, int position, CollectIndexEntity.DataBean.ListBeanX listBean) {
        model.addFriendByNormalList(uid, position, listBean);
    }

    @Override
    public void addFriendByNormalListSuccess(int position, CollectIndexEntity.DataBean.ListBeanX listBean) {
        baseView.addFriendByNormalListSuccess(position, listBean);
    }

    /**
     * No collect callback exists, because the model broadcasts a "dynamic_collect" event instead.
     */
    @Override
    public void collect(final String dynamicId, boolean isCollect) {
        model.collect(dynamicId, isCollect);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }
}
