/*
 * View contract for receiving the loaded comment entity from the presenter.
 */
package com.syroria.app.activity.comment;

import com.syroria.app.entity.TACommentEntity;
import com.syroria.app.view.IBaseView;

public interface ICommentView extends IBaseView{

    void getCommentSuccess(TACommentEntity entity);
}
