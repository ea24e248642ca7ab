/*
 * Connects the square response view to SquareResponseModelImpl without keeping state or changing
 * data. getPublicTrendsList, deleteTrends, praiseTrends, comment, addFriend and deleteComment go
 * straight to the model. Each success callback that the model fires goes straight to baseView with
 * the same arguments. Failed requests use the no-wifi view mode chosen in getFailShowMode.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SquareResponsePresenterImpl extends BasePresenter<ISquareResponseView, ISquareResponseModel> implements ISquareResponsePresenter {

    public SquareResponsePresenterImpl(ISquareResponseView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Tells the base presenter which view mode to show when a request made through it fails.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ISquareResponseModel getModel() {
        // A new model is built with this presenter as its callback target, so every result the
        // model reports comes back to this instance.
        return new SquareResponseModelImpl(this);
    }

    @Override
    public void getPublicTrendsList(String type) {
        model.getPublicTrendsList(type);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        baseView.getPublicTrendsListSuccess(data);
    }

    @Override
    public void deleteTrends(String trendsId, int position) {
        model.deleteTrends(trendsId, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void praiseTrendsSuccess(String trendsId, int position) {
        baseView.praiseTrendsSuccess(trendsId, position);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String replyId) {
        baseView.sendComment4DynamicSuccess(content, replyId);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String replyId) {
        baseView.sendComment4CommentSuccess(content, replyId);
    }

    @Override
    public void comment(final String dynamicId, final String comment_id, final String content) {
        model.comment(dynamicId, comment_id, content);
    }

    @Override
    public void praiseTrends(final String trendsId, final int position) {
        model.praiseTrends(trendsId, position);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void deleteComment(String replyId) {
        model.deleteComment(replyId);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }

    @Override
    public boolean getLoadingNoClick() {
        return true;
    }
}
