/*
 * Presenter for the received-reply screen. It passes reply-list and comment requests from the view
 * to the model, and hands the model's success results back to the view unchanged.
 */
package com.syroria.app.im.acitivity.receiveReply;

import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class ReceiveReplyPresenterImpl extends BasePresenter<IReceiveReplyView, IReceiveReplyModel> implements IReceiveReplyPresenter {

    public ReceiveReplyPresenterImpl(IReceiveReplyView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failures use the SHOW_NO_WIFI display mode, where the friend-search presenter uses a
        // toast.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IReceiveReplyModel getModel() {
        // The model gets this presenter so it can report back through getReplyListSuccess and
        // commitCommentSuccess.
        return new ReceiveReplyModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getReplyList(String proivIds) {
        model.getReplyList(proivIds);
    }

    @Override
    public void getReplyListSuccess(List<ReceiveReplyEntity.DataBean.ListBean> list) {
        baseView.getReplyListSuccess(list);
    }

    @Override
    public void commitComment(ReceiveReplyEntity.DataBean.ListBean list, String content,int position) {
        model.commitComment(list, content, position);
    }

    @Override
    public void commitCommentSuccess(ReceiveReplyEntity.DataBean.ListBean list, String bean, int position) {
        baseView.commitCommentSuccess(list, bean,position);
    }
}
