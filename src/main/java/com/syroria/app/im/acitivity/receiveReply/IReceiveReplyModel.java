/*
 * Model contract: fetch a reply page after a given last_id cursor, and send a reply to one
 * received comment.
 */
package com.syroria.app.im.acitivity.receiveReply;

import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.model.IBaseModel;

public interface IReceiveReplyModel extends IBaseModel{
    void getReplyList(String last_id);

    void commitComment(ReceiveReplyEntity.DataBean.ListBean currentReplyBean, String inputText, int currentReplyPosition);
}
