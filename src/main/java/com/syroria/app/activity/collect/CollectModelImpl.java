/*
 * Carries out the network side of the collect screen. Each method builds a request through
 * APIManager and sends it through HttpHelper.loadServer, usually passing the presenter alongside a
 * LoadListener. On success it sends the result back to the presenter and shows the server's
 * message as a toast. praiseTrends works differently: it passes null instead of the presenter and
 * runs its success steps again in presenterDestroy. collect does not call back into the presenter
 * at all; it broadcasts its result on the default EventBus.
 */
package com.syroria.app.activity.collect;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * presenter is inherited from BaseModel and is the object handed to the constructor.
 */
public class CollectModelImpl extends BaseModel<ICollectPrensenter> implements ICollectModel {

    public CollectModelImpl(ICollectPrensenter viewModel) {
        super(viewModel);
    }

    @Override
    public void getCollectList() {
        // The page to fetch comes from the presenter, which holds the paging state.
        HttpHelper.getInstance().loadServer(APIManager.getCollectList(presenter.getPage()), presenter, new LoadListener<CollectIndexEntity>() {

            @Override
            public void onSuccess(String msg, final CollectIndexEntity response) {

                        // The has-next flag is set before the list is delivered, so the presenter
                        // already knows whether more pages exist when it handles the list.
                        presenter.setNext(response.getData().isHasNext());
                        presenter.getCollectSuccess(response.getData().getList());
            }
        });
    }

    @Override
    public void comment(final String trendsId, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trendsId, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {

            @Override
            public void onSuccess(String msg, TrendsReplyEntity response) {
                // An empty comment_id marks a comment on the trend itself, and any other value
                // marks a reply to that comment. comment_id must not be null, because equals is
                // called on it.
                if (comment_id.equals("")) {
                    presenter.sendComment4DynamicSuccess(content, response.getData().getId());
                } else {
                    presenter.sendComment4CommentSuccess(content, response.getData().getId());
                }
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void deleteComment(String commentId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(commentId), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String trends_id, final int position, final CollectDynamicAdapter.Holder holder, final TrendsRoleEntity content) {
        // null is passed where the other requests pass the presenter.
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id), null, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                // The view config mode is set to SHOW_NO_WIFI in the success, presenterDestroy and
                // failure callbacks alike.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(trends_id, position, holder, content);
                ToastUtil.show(response.getMessage());
            }

            @Override
            protected void presenterDestroy(String msg, BaseResponse response) {
                super.presenterDestroy(msg, response);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(trends_id, position, holder, content);
                ToastUtil.show(response.getMessage());
            }

            @Override
            public void onFail(Throwable ex, String msg) {
                super.onFail(ex, msg);
                // On failure the base handling runs first, then the view mode is set; no praise
                // result is delivered.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }

    @Override
    public void deleteTrends(final String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trends_id), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                presenter.deleteTrendsSuccess(position, trends_id);
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void addFriendByNormalList(String uid, final int position, final CollectIndexEntity.DataBean.ListBeanX listBean) {
        // The friend request is sent with an empty note; addFriend below does the same.
        String note = "";
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, note), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // The toast is shown before the presenter hears of success, which is the reverse
                // of the order used in deleteTrends.
                presenter.addFriendByNormalListSuccess(position, listBean);
            }
        });
    }

    @Override
    public void collect(final String dynamicId, boolean isCollect) {
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId, isCollect), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // The event carries only the dynamic id under the "dynamic_collect" tag. isCollect
                // is not included, so subscribers cannot tell from it whether the item was
                // collected or uncollected.
                BaseEvent event=new BaseEvent("dynamic_collect");
                event.setValue(dynamicId);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void addFriend(final String uid) {
        String note = "";
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, note), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // Unlike addFriendByNormalList, this success path reports only the uid and no list
                // position.
                presenter.addFriendSuccess(uid);
            }
        });
    }
}
