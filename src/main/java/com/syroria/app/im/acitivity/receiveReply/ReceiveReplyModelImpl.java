/*
 * Makes the two server calls for the reply screen. One loads a reply page by the presenter's page
 * and a last_id cursor, and the other posts reply text to a received comment. Both calls pass the
 * presenter to HttpHelper and report success back through it.
 */
package com.syroria.app.im.acitivity.receiveReply;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

import java.util.List;

public class ReceiveReplyModelImpl extends BaseModel<IReceiveReplyPresenter> implements IReceiveReplyModel {
    public ReceiveReplyModelImpl(IReceiveReplyPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getReplyList(String last_id) {
        HttpHelper.getInstance().loadServer(APIManager.getReplyList(presenter.getPage(), last_id), presenter, new LoadListener<ReceiveReplyEntity>() {
            @Override
            public void onSuccess(String message, ReceiveReplyEntity obj) {
                // The next-page flag is stored before the list is delivered, so the next load-more
                // check uses it.
                presenter.setNext(obj.getData().isHasNext());
                presenter.getReplyListSuccess(clearReplyList(obj.getData().getList()));
            }
        });
    }

    /**
     * Empties each item's reply_list in place and returns the same list, so rows arrive with no
     * nested replies; an empty list passes through unchanged.
     */
    private List<ReceiveReplyEntity.DataBean.ListBean> clearReplyList(List<ReceiveReplyEntity.DataBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getReply_list().clear();
        }
        return list;
    }

    @Override
    public void commitComment(final ReceiveReplyEntity.DataBean.ListBean currentReplyBean, final String inputText, final int currentReplyPosition) {
        // The reply targets the row's dynamic id and comment id; the final parameters are captured
        // so the success callback can echo them back.
        HttpHelper.getInstance().loadServer(APIManager.sendComment(currentReplyBean.getDynamic_id(), currentReplyBean.getComment_id(), inputText), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String message, BaseResponse obj) {
                presenter.commitCommentSuccess(currentReplyBean,inputText,currentReplyPosition);
                // After the presenter updates the row, shows the server's response message.
                ToastUtil.show(obj.getMessage());
            }
        });
    }
}
