/*
 * View contract called with each fetched reply page and, after a reply is sent, with the replied
 * item and text so the row can be updated locally.
 */
package com.syroria.app.im.acitivity.receiveReply;

import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IReceiveReplyView extends IBaseView {
    void getReplyListSuccess(List<ReceiveReplyEntity.DataBean.ListBean> list);

    void commitCommentSuccess(ReceiveReplyEntity.DataBean.ListBean currentReplyBean, String inputText,int currentReplyPosition);
}
