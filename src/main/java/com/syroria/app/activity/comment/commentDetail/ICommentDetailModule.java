/*
 * Model contract: fetch comment details for one tag id.
 */
package com.syroria.app.activity.comment.commentDetail;

import com.syroria.app.model.IBaseModel;

public interface ICommentDetailModule extends IBaseModel {
    void getCommentDetail(String tagId);
}
