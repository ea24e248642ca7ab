/*
 * Presenter contract for the reply screen: requests go to the model, and the Success methods carry
 * the fetched page, or the sent reply's bean, text and position, back toward the view.
 */
package com.syroria.app.im.acitivity.receiveReply;

import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IReceiveReplyPresenter extends IBasePresenter {
    void getReplyList(String last_id);

    void getReplyListSuccess(List<ReceiveReplyEntity.DataBean.ListBean> list);

    void commitCommentSuccess(ReceiveReplyEntity.DataBean.ListBean currentReplyBean, String inputText, int currentReplyPosition);

    void commitComment(ReceiveReplyEntity.DataBean.ListBean currentReplyBean, String inputText, int currentReplyPosition);
}
