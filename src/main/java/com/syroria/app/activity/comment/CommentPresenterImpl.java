/*
 * Relays between the comment view and model: getCommentList forwards the user id to the model, and
 * getCommentSuccess passes the loaded entity straight on to the view.
 */
package com.syroria.app.activity.comment;

import com.syroria.app.entity.TACommentEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CommentPresenterImpl extends BasePresenter<ICommentView, ICommentModel> implements ICommentPresenter {

    CommentPresenterImpl(ICommentView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Load failures use the SHOW_NO_WIFI display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICommentModel getModel() {
        return new CommentModelImpl(this);
    }

    @Override
    protected void load() {

    }


    @Override
    public void getCommentList(String userId) {
        model.getComment(userId);
    }

    @Override
    public void getCommentSuccess(TACommentEntity entity) {
        baseView.getCommentSuccess(entity);
    }


}
