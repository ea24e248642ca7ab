/*
 * View contract: receive a loaded page of comment details for display.
 */
package com.syroria.app.activity.comment.commentDetail;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.view.IBaseView;

public interface ICommentDetailView extends IBaseView{
    void getCommentDetailSuccess(CommentRecordEntity entity);
}
