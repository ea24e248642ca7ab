/*
 * Presenter contract: start a detail fetch for a tag id and receive the parsed result from the
 * model.
 */
package com.syroria.app.activity.comment.commentDetail;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICommentDetailPresenter extends IBasePresenter {
    void getCommentDetail(String tagId);

    void getCommentDetailSuccess(CommentRecordEntity entity);
}
