/*
 * Issues the square feed's network requests through the shared HttpHelper and hands each
 * successful result back to the owning presenter, which then passes it to the view. Every method
 * builds its request from APIManager, passes the presenter along as the load context and overrides
 * onSuccess; only praiseTrends also overrides onFail. Caller positions and ids are captured in the
 * callbacks so the presenter can update the matching list row once the server replies.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;

public class SquarePublishModelImpl extends BaseModel<ISquarePublishPresenter> implements ISquarePublishModel {
    public SquarePublishModelImpl(ISquarePublishPresenter p) {
        super(p);
    }

    @Override
    public void getPublicTrendsList(String type) {
        // The page number is read from the presenter when the request is built, and the response's
        // hasNext flag is stored back on the presenter before the data is forwarded, so paging
        // state lives in the presenter.
        HttpHelper.getInstance().loadServer(APIManager.getPublicTrends(presenter.getPage(), type), presenter, new LoadListener<PublicTrendsEntity>() {
            @Override
            public void onSuccess(String arg, PublicTrendsEntity mEntity) {
                presenter.setNext(mEntity.getData().isHasNext());
                presenter.getPublicTrendsListSuccess(mEntity.getData());
            }
        });
    }

    @Override
    public void deleteTrends(String trend_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trend_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String arg, BaseResponse mEntity) {
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(mEntity.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String arg, BaseResponse mEntity) {
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(trends_id, position);
                ToastUtil.show(mEntity.getMessage());
            }

            @Override
            public void onFail(Throwable ex, String arg) {
                // Base failure handling runs first, then the view config model is set to the same
                // mode as on success.
                super.onFail(ex, arg);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }

    @Override
    public void comment(final String trends_id, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trends_id, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String arg, TrendsReplyEntity mEntity) {
                // An empty comment_id routes to the trend-level callback and any other value to
                // the comment-level one; both receive the sent text and the new id from the
                // response.
                if (comment_id.equals("")) {
                    presenter.sendComment4DynamicSuccess(content, mEntity.getData().getId());
                } else {
                    presenter.sendComment4CommentSuccess(content, mEntity.getData().getId());
                }
                ToastUtil.show(mEntity.getMessage());
            }
        });
    }

    @Override
    public void addFriend(final String user_id) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(user_id, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String arg, BaseResponse mEntity) {
                ToastUtil.show(mEntity.getMessage());
                presenter.addFriendSuccess(user_id);
            }
        });
    }

    @Override
    public void deleteComment(String replyId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(replyId), presenter, new LoadListener<BaseResponse>() {
            // Only a toast is shown here; the presenter is not notified of the deletion.
            @Override
            public void onSuccess(String arg, BaseResponse mEntity) {
                ToastUtil.show(mEntity.getMessage());
            }
        });
    }
}
