/*
 * Connects the comment-and-reply view to CommandAndReplyModel. It passes each request to the model
 * and each model success to the view with the same arguments. The model is created in getModel
 * with this presenter as its callback target. load is empty, and the list is fetched through
 * getCommandAndReply.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CommandAndReplyPresenterImpl extends BasePresenter<ICommandAndReplyView, ICommandAndReplyModel> implements ICommandAndReplyPresenter {

    public CommandAndReplyPresenterImpl(ICommandAndReplyView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed requests use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICommandAndReplyModel getModel() {
        // The model keeps this presenter and calls its success methods and getPage.
        return new CommandAndReplyModel(this);
    }

    @Override
    public void getCommandAndReply() {
        model.getCommandAndReply();
    }

    @Override
    public void getCommandAndReplySuccess(CommandAndReplyEntity.DataBean data) {
        baseView.getCommandAndReplySuccess(data);
    }

    @Override
    public void commitComment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        model.commitComment(bean,content,position);
    }

    @Override
    public void commitCommentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        baseView.commitCommentSuccess(bean,content,position);
    }

    @Override
    public void comment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        model.comment(bean, content, position);
    }

    @Override
    public void commentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        baseView.commentSuccess(bean, content, position);
    }
}
