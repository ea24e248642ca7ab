/*
 * Model contract: fetch the comment records for the current page.
 */
package com.syroria.app.activity.comment.commentRecord;

import com.syroria.app.model.IBaseModel;

public interface ICommentRecordModule extends IBaseModel{
    void getCommentRecord();
}
