/*
 * Model for the comment record list. It loads the page the presenter currently holds, records
 * whether the response reports another page, then passes the entity to the presenter.
 */
package com.syroria.app.activity.comment.commentRecord;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class CommentRecordActivityModuleImpl extends BaseModel<ICommentRecordPresenter> implements ICommentRecordModule {

    public CommentRecordActivityModuleImpl(ICommentRecordPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCommentRecord() {
        HttpHelper.getInstance().loadServer(APIManager.getTACommentRecord(presenter.getPage()), presenter, new LoadListener<CommentRecordEntity>() {
            @Override
            public void onSuccess(String tag, CommentRecordEntity entity) {
                // Set before the success call, so the flag is current when the view next asks for
                // more.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getCommentRecordSuccess(entity);
            }
        });
    }
}
