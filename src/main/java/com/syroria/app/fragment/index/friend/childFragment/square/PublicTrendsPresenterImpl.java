/*
 * Relays calls between the public trends view and its model. The view's requests go straight to
 * the model, and each success callback from the model goes straight to the view with the same
 * arguments. getModel creates the model with this presenter as its callback target, which is how
 * the model's results come back through the methods here.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * 朋友圈的动态数据的Presenter的实现类
 * MVP模式的Presenter，主要负责对Model层或者View层行为的处理与调用
 * 展示公共的朋友圈内容
 */
public class PublicTrendsPresenterImpl extends BasePresenter<IPublicTrendsView, IPublicTrendsModel>
        implements IPublicTrendsPresenter {

    public PublicTrendsPresenterImpl(IPublicTrendsView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * Each call creates a new model instance that reports back to this presenter.
     */
    @Override
    protected IPublicTrendsModel getModel() {
        return new PublicTrendsModelImpl(this);
    }

    @Override
    public void getPublicTrendsList(String last_id) {
        model.getPublicTrendsList(last_id);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        baseView.getPublicTrendsListSuccess(data);
    }

    @Override
    public boolean getLoadingNoClick() {
        return true;
    }

    @Override
    public void deleteTrends(String trends_id, int position) {
        model.deleteTrends(trends_id, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void praiseTrends(String trends_id, int position) {
        model.praiseTrends(trends_id, position);
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position) {
        baseView.praiseTrendsSuccess(trends_id, position);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        baseView.sendComment4DynamicSuccess(content, id);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        baseView.sendComment4CommentSuccess(content, id);
    }

    /**
     * comment_id is passed through unchanged. In the model, whether it is empty decides which
     * success callback fires.
     */
    @Override
    public void comment(String id, String comment_id, String content) {
        model.comment(id, comment_id, content);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }

    @Override
    public void deleteComment(String id) {
        model.deleteComment(id);
    }
}
