/*
 * Declares the screen callbacks for received comments: one gets a loaded page, the other confirms
 * a posted reply and gets back the original reply arguments.
 */
package com.syroria.app.im.acitivity.receiveComment;

import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IReceiveCommentView extends IBaseView {
    void getReceiveCommentListSuccess(List<ReceiveCommentEntity.DataBean.ListBean> currentList);
    void commentSuccess(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition);

}
