/*
 * The callbacks the view receives after successful requests: the loaded page of messages, or a
 * sent comment or reply together with the row position it targets.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.view.IBaseView;

public interface ICommandAndReplyView extends IBaseView {
    void getCommandAndReplySuccess(CommandAndReplyEntity.DataBean data);

    void commitCommentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);

    void commentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position);
}
