/*
 * Sends the square response screen's network requests through HttpHelper and reports each
 * successful reply back to the presenter it was built with. Every method builds a request from
 * APIManager and passes it to loadServer along with the presenter. It also supplies a LoadListener
 * whose onSuccess hands parsed data, or the caller's own arguments such as position, id or
 * content, back to the presenter. Only praiseTrends overrides onFail; the other listeners keep
 * LoadListener's default failure handling. Arguments the listener reads later are final so the
 * anonymous class can capture them, because the reply arrives after the method has returned.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;

public class SquareResponseModelImpl extends BaseModel<ISquareResponsePresenter> implements ISquareResponseModel {


    public SquareResponseModelImpl(ISquareResponsePresenter presenter) {
        super(presenter);
    }


    @Override
    public void getPublicTrendsList(String type) {
        // The page requested is whatever presenter.getPage() returns at the moment of the call, so
        // the presenter owns the paging position.
        HttpHelper.getInstance().loadServer(APIManager.getSquareResponse(presenter.getPage(), type, ""), presenter, new LoadListener<PublicTrendsEntity>() {
            @Override
            public void onSuccess(String requestTag, PublicTrendsEntity result) {
                // hasNext is stored before the list is delivered, so the presenter already knows
                // whether another page exists while it handles this one.
                presenter.setNext(result.getData().isHasNext());
                presenter.getPublicTrendsListSuccess(result.getData());
            }
        });
    }

    @Override
    public void deleteTrends(String trendsId, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trendsId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse result) {
                // position is the caller's list index, echoed back unchanged so the view can drop
                // that row; the server reply is used only for its message.
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(result.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse result) {
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(trends_id, position);
                ToastUtil.show(result.getMessage());
            }

            @Override
            public void onFail(Throwable error, String errorInfo) {
                // super.onFail runs first so the default failure handling still happens before the
                // view mode is set.
                super.onFail(error, errorInfo);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }

    @Override
    public void comment(final String dynamicId, final String comment_id, final String content) {
        // The reply's new comment id is passed back with the text the user typed, so the view can
        // add the comment without reloading the list.
        HttpHelper.getInstance().loadServer(APIManager.sendComment(dynamicId, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String requestTag, TrendsReplyEntity result) {
                // an empty comment id means the reply targets the post itself
                if (comment_id.equals(""))
                    presenter.sendComment4DynamicSuccess(content, result.getData().getId());
                else
                    presenter.sendComment4CommentSuccess(content, result.getData().getId());
                ToastUtil.show(result.getMessage());
            }
        });
    }

    @Override
    public void addFriend(final String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse result) {
                ToastUtil.show(result.getMessage());
                // The uid handed back is the one the caller passed in, not a value read from the
                // server reply.
                presenter.addFriendSuccess(uid);
            }
        });
    }

    @Override
    public void deleteComment(String replyId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(replyId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse result) {
                // Only the message is shown; no presenter callback follows, so the view is not
                // told that the reply was deleted.
                ToastUtil.show(result.getMessage());
            }
        });
    }
}
