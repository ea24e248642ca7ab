/*
 * Sits between the square publish view and SquarePublishModelImpl: request methods forward
 * straight to the model, and the model calls back the matching Success methods, which pass their
 * arguments to the view unchanged. No method here keeps state of its own or changes the values it
 * relays.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SquarePublishPresenterImpl extends BasePresenter<ISquarePublishView, ISquarePublishModel> implements ISquarePublishPresenter {
    public SquarePublishPresenterImpl(ISquarePublishView view) {
        super(view);
    }

    @Override
    protected ISquarePublishModel getModel() {
        return new SquarePublishModelImpl(this);
    }

    @Override
    public void getPublicTrendsList(String type) {
        model.getPublicTrendsList(type);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean mBean) {
        // The bean already carries the page's trends; the hasNext flag was stored separately by
        // the model before this call.
        baseView.getPublicTrendsListSuccess(mBean);
    }

    @Override
    public void deleteTrends(String trend_id, int position) {
        model.deleteTrends(trend_id, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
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

    @Override
    public void comment(final String trends_id, final String comment_id, final String content) {
        model.comment(trends_id, comment_id, content);
    }

    @Override
    public void praiseTrends(final String trends_id, final int position) {
        model.praiseTrends(trends_id, position);
    }

    @Override
    public void addFriend(final String user_id) {
        model.addFriend(user_id);
    }

    @Override
    public void deleteComment(String replyId) {
        model.deleteComment(replyId);
    }

    @Override
    public void addFriendSuccess(String user_id) {
        baseView.addFriendSuccess(user_id);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    protected void load() {

    }

    @Override
    public boolean getLoadingNoClick() {
        return true;
    }
}
