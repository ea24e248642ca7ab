/*
 * Makes the two server requests for received comments through the shared HTTP helper and passes
 * successful results to the presenter. A list response first updates the presenter's next-page
 * flag. The items are then delivered with each one's reply list emptied.
 */
package com.syroria.app.im.acitivity.receiveComment;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

import java.util.List;

public class ReceiveCommentModelImpl extends BaseModel<IReceiveCommentPresenter> implements IReceiveCommentModel {
    public ReceiveCommentModelImpl(IReceiveCommentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getReceiveCommentList(String lastId) {
        HttpHelper.getInstance().loadServer(APIManager.getReceiveComment(presenter.getPage(), lastId), presenter, new LoadListener<ReceiveCommentEntity>() {
            @Override
            public void onSuccess(String tag, ReceiveCommentEntity data) {
                // The flag is set before the list is delivered, so the next hasNext check in
                // onLoadMore sees this response's value.
                presenter.setNext(data.getData().isHasNext());
                presenter.getReceiveCommentListSuccess(clearComment(data.getData().getList()));
            }
        });


    }


    /**
     * Empties each item's reply list in place and returns the same list object.
     */
    private List<ReceiveCommentEntity.DataBean.ListBean> clearComment(List<ReceiveCommentEntity.DataBean.ListBean> list) {
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).getReply_list().clear();
        }
        return list;
    }

    @Override
    public void comment(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition) {
        // Posts the reply using the comment's dynamic id and comment id. On success, the original
        // arguments go back to the presenter and the server's message is shown as a toast.
        HttpHelper.getInstance().loadServer(APIManager.sendComment(bean.getDynamic_id(), bean.getComment_id(), content), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse data) {
                presenter.commentSuccess(bean, content, currentReplyPosition);
                ToastUtil.show(data.getMessage());

            }
        });
    }
}
