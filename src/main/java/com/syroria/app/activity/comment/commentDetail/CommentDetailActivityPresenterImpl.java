/*
 * Presenter for the comment detail screen. It forwards the view's fetch request to the model and
 * passes the model's success result back to the view. The page number and hasNext flag that the
 * activity and model read and set are kept through the BasePresenter methods.
 */
package com.syroria.app.activity.comment.commentDetail;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CommentDetailActivityPresenterImpl extends BasePresenter<ICommentDetailView, ICommentDetailModule> implements ICommentDetailPresenter {
    public CommentDetailActivityPresenterImpl(ICommentDetailView iCommentDetailView) {
        super(iCommentDetailView);
    }

    /**
     * Left empty; the activity's init starts the first request directly.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICommentDetailModule getModel() {
        return new CommentDetailActivityModuleImpl(this);
    }

    @Override
    public void getCommentDetail(String tagId) {
        model.getCommentDetail(tagId);
    }

    @Override
    public void getCommentDetailSuccess(CommentRecordEntity entity) {
        baseView.getCommentDetailSuccess(entity);
    }
}
