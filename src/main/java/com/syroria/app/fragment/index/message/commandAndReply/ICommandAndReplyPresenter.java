/*
 * The view calls the request methods. The model then calls the matching success method with the
 * same bean, content and position it received, so the view can update that exact row.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICommandAndReplyPresenter extends IBasePresenter {
    void getCommandAndReply();

    void getCommandAndReplySuccess(CommandAndReplyEntity.DataBean data);

    void commitComment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);

    void commitCommentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);

    void comment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);

    void commentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);
}
