/*
 * Model contract: start loading the comments for one user id.
 */
package com.syroria.app.activity.comment;

import com.syroria.app.model.IBaseModel;

public interface ICommentModel extends IBaseModel {

    void getComment(String userId);
}
