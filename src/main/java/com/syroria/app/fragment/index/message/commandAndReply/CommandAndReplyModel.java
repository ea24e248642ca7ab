/*
 * Issues the network requests for the comment-and-reply message list and sends successful results
 * back to the presenter. getCommandAndReply asks for a messageList page at the presenter's current
 * page number. It records whether more pages exist, then passes the data on. commitComment and
 * comment send the same send-comment request and differ only in which presenter callback runs on
 * success. Only the success path is handled here, and the presenter is also handed to loadServer
 * with each request.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class CommandAndReplyModel extends BaseModel<ICommandAndReplyPresenter> implements ICommandAndReplyModel {

    public CommandAndReplyModel(ICommandAndReplyPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCommandAndReply() {
        HttpHelper instance = HttpHelper.getInstance();
        instance.loadServer(getCommandAndReplyAPI(presenter.getPage()),presenter,new LoadListener<CommandAndReplyEntity>() {

            @Override
            public void onSuccess(String tag, CommandAndReplyEntity entity) {
                // The more-pages flag is stored before the data is passed on. entity.getData()
                // must be non-null.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getCommandAndReplySuccess(entity.getData());
            }
        });
    }

    @Override
    public void commitComment(final CommandAndReplyEntity.DataBean.ListBean bean, final String  content, final int position) {
        HttpHelper instance = HttpHelper.getInstance();
        // The request is built from the bean's dynamic id and comment id plus the typed text. On
        // success, the presenter is told first, then the server's message is shown as a toast.
        instance.loadServer(APIManager.sendComment(bean.getDynamic_id(),bean.getComment_id(),content),presenter,new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.commitCommentSuccess(bean,content,position);
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void comment(final CommandAndReplyEntity.DataBean.ListBean bean, final String content, final int position) {
        HttpHelper instance = HttpHelper.getInstance();
        // Identical request to commitComment. Only the success callback differs, so the view can
        // tell the two entry points apart.
        instance.loadServer(APIManager.sendComment(bean.getDynamic_id(),bean.getComment_id(),content),presenter,new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.commentSuccess(bean,content,position);
                ToastUtil.show(response.getMessage());
            }
        });
    }

    /**
     * Example: page 2 gives the user map parameters plus page "2" and type "merge", sent to
     * service "dynamic", action "messageList".
     */
    public APIEntity getCommandAndReplyAPI(int page) {
        APIEntity apiEntity = new APIEntity("service", "dynamic", "messageList", UserUtil.getUserMap());
        HashMap<String, String> param = apiEntity.getParam();
        param.put("page", String.valueOf(page));
        param.put("type","merge");
        return apiEntity;
    }
}
