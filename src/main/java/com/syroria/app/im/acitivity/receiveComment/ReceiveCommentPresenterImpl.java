/*
 * Relays calls between the received-comments screen and its model. Requests from the view go
 * straight to the model, and the model's success callbacks go straight back to the view. Page and
 * next-page state are used through members this class does not define itself.
 */
package com.syroria.app.im.acitivity.receiveComment;

import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class ReceiveCommentPresenterImpl extends BasePresenter<IReceiveCommentView, IReceiveCommentModel> implements IReceiveCommentPresenter {




    public ReceiveCommentPresenterImpl(IReceiveCommentView baseView) {
        super(baseView);
    }

    /**
     * Does nothing here, because the activity starts the first request itself from init.
     */
    @Override
    protected void load() {

    }

    /**
     * Failed requests use the no-network display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * The model is built with this presenter, so its results come back here.
     */
    @Override
    protected IReceiveCommentModel getModel() {
        return new ReceiveCommentModelImpl(this);
    }

    @Override
    public void getReceiveCommentList(String lastId) {
        model.getReceiveCommentList(lastId);
    }

    @Override
    public void getReceiveCommentListSuccess(List<ReceiveCommentEntity.DataBean.ListBean> currentList) {
        baseView.getReceiveCommentListSuccess(currentList);
    }

    @Override
    public void comment(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition) {
        model.comment(bean,content,currentReplyPosition);
    }

    @Override
    public void commentSuccess(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition) {
        baseView.commentSuccess(bean,content,currentReplyPosition);
    }
}
