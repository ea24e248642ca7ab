/*
 * Declares the data calls for received comments: loading a page after a given last id, and posting
 * a reply to one comment.
 */
package com.syroria.app.im.acitivity.receiveComment;

import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.model.IBaseModel;

public interface IReceiveCommentModel extends IBaseModel{
    void getReceiveCommentList(String lastId);
    void comment(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition);

}
