/*
 * Declares the network operations the presenter asks of its model: loading the message list, and
 * sending a comment through two separate entry points.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.model.IBaseModel;

public interface ICommandAndReplyModel extends IBaseModel {
    void getCommandAndReply();

    void commitComment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);

    void comment(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);
}
