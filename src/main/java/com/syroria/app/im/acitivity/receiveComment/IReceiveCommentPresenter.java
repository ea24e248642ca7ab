/*
 * Declares the presenter contract for received comments. Each request the screen makes, loading a
 * page or sending a reply, is paired with a success callback that the model invokes once the
 * server answers.
 */
package com.syroria.app.im.acitivity.receiveComment;

import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IReceiveCommentPresenter extends IBasePresenter {
    void getReceiveCommentList(String lastId);
    void getReceiveCommentListSuccess(List<ReceiveCommentEntity.DataBean.ListBean> currentList);
    void  comment(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition);
    void commentSuccess(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition);
}
