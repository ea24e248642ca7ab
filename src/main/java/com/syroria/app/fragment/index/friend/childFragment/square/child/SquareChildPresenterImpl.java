/*
 * Connects the square view to SquareChildModelImpl. Request methods forward to the model, and the
 * model's success callbacks forward to baseView unchanged. The base class calls getModel to create
 * the model with this presenter, while load and getFailShowMode supply the loading state and the
 * failure display mode.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SquareChildPresenterImpl extends BasePresenter<ISquareChildView, ISquareChildModel> implements ISquareChildPresenter {

    public SquareChildPresenterImpl(ISquareChildView iSquareChildView) {
        super(iSquareChildView);
    }

    @Override
    public void getPublicTrendsList(String tag, String type) {
        model.getPublicTrendsList(tag, type);
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        baseView.getPublicTrendsListSuccess(data);
    }

    @Override
    public void deleteTrends(String id, int position) {
        model.deleteTrends(id, position);
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        baseView.deleteTrendsSuccess(position);
    }

    @Override
    public void praiseTrendsSuccess(String id, int position) {
        baseView.praiseTrendsSuccess(id,position);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        baseView.sendComment4DynamicSuccess(content,id);
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        baseView.sendComment4CommentSuccess(content,id);
    }


    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed requests use the SHOW_NO_WIFI display mode, the same mode that praiseTrends sets
        // after each attempt.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {
        // Turns on the frame loading state; this method starts no request itself.
        setFrameLoading(true);
    }

    @Override
    protected ISquareChildModel getModel() {
        // A new model is built with this presenter so its listeners can call back into the success
        // methods here.
        return new SquareChildModelImpl(this);
    }

    @Override
    public void comment(String trendsId, String replyId, String content) {
        model.comment(trendsId, replyId, content);
    }

    @Override
    public void praiseTrends(String id, int position) {
        model.praiseTrends(id, position);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void deleteComment(String replyId) {
        // deleteComment has no success callback, so nothing reaches the view after this call
        // beyond the model's toast.
        model.deleteComment(replyId);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }


    @Override
    public void collect(String dynamicId, boolean isCollsct) {
        model.collect(dynamicId,isCollsct);
    }
}
