/*
 * Presenter for the comment record list. It relays the fetch request to the model and passes the
 * model's result to the view's getCommentDetailSuccess callback.
 */
package com.syroria.app.activity.comment.commentRecord;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CommentRecordActivityPresenterImpl extends BasePresenter<ICommentRecordView, ICommentRecordModule> implements ICommentRecordPresenter {
    public CommentRecordActivityPresenterImpl(ICommentRecordView iCommentRecordView) {
        super(iCommentRecordView);
    }

    /**
     * Empty; the activity's init sends the first request itself.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICommentRecordModule getModel() {
        return new CommentRecordActivityModuleImpl(this);
    }

    @Override
    public void getCommentRecord() {
        model.getCommentRecord();
    }

    @Override
    public void getCommentRecordSuccess(CommentRecordEntity entity) {
        baseView.getCommentDetailSuccess(entity);
    }
}
