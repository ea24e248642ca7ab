/*
 * Presenter contract: the view asks for comments by user id, and the model reports the loaded
 * entity back.
 */
package com.syroria.app.activity.comment;

import com.syroria.app.entity.TACommentEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICommentPresenter extends IBasePresenter {

    void getCommentList(String userId);
    void getCommentSuccess(TACommentEntity entity);
}
