/*
 * Presenter contract: start a record fetch and receive its parsed result.
 */
package com.syroria.app.activity.comment.commentRecord;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICommentRecordPresenter extends IBasePresenter {
    void getCommentRecord();

    void getCommentRecordSuccess(CommentRecordEntity entity);
}
