/*
 * View contract: receive a loaded page of comment records to display.
 */
package com.syroria.app.activity.comment.commentRecord;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.view.IBaseView;

public interface ICommentRecordView extends IBaseView {
    void getCommentDetailSuccess(CommentRecordEntity entity);
}
