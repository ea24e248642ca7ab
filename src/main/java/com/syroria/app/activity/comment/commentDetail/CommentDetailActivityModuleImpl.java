/*
 * Model for the comment detail screen. It builds the detail request from the presenter's current
 * page and the tag id, loads it through HttpHelper, and on success hands the parsed entity back to
 * the presenter.
 */
package com.syroria.app.activity.comment.commentDetail;

import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class CommentDetailActivityModuleImpl extends BaseModel<ICommentDetailPresenter> implements ICommentDetailModule {
    public CommentDetailActivityModuleImpl(ICommentDetailPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCommentDetail(String tagId) {
        HttpHelper.getInstance().loadServer(APIManager.getTACommentDetail(presenter.getPage(),tagId), presenter, new LoadListener<CommentRecordEntity>() {
            @Override
            public void onSuccess(String tag, CommentRecordEntity entity) {
                // The hasNext flag is stored before the view is notified, so the next onLoadMore
                // sees the value from this response.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getCommentDetailSuccess(entity);
            }
        });
    }
}
