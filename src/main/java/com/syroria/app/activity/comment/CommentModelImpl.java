/*
 * Fetches one user's comments from the server for the presenter's current page and hands a
 * successful result back to the presenter.
 */
package com.syroria.app.activity.comment;

import com.syroria.app.entity.TACommentEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class CommentModelImpl extends BaseModel<ICommentPresenter> implements ICommentModel {

    CommentModelImpl(ICommentPresenter iCommentPresenter) {
        super(iCommentPresenter);
    }

    @Override
    public void getComment(String userId) {
        // The page is read from the presenter when the call is made, so the request uses whatever
        // page the presenter holds at that moment; only success is handled here.
        HttpHelper.getInstance().loadServer(APIManager.getTAComment(userId, presenter.getPage()), presenter, new LoadListener<TACommentEntity>() {
            @Override
            public void onSuccess(String url, TACommentEntity taCommentEntity) {
                presenter.getCommentSuccess(taCommentEntity);
            }

        });
    }
}
