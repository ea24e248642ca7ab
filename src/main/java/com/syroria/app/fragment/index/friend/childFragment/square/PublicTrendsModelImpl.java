/*
 * Sends the network requests for the public trends feed through HttpHelper and reports the results
 * back to the presenter it was built with. Each method builds a request with APIManager and passes
 * it and the presenter to loadServer, along with a LoadListener. In onSuccess, that listener hands
 * the parsed entity's data to a matching presenter callback, and most of them also show the
 * server's message as a toast. Only success paths are overridden, except in praiseTrends, which
 * also overrides onFail. Caller-supplied positions and ids go unchanged into the callbacks, so the
 * view can update the right row.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;

/**
 * 朋友圈的动态数据的Model的实现类
 * MVP模式的Model
 * 展示公共的朋友圈内容
 */
public class PublicTrendsModelImpl extends BaseModel<IPublicTrendsPresenter> implements IPublicTrendsModel {

    public PublicTrendsModelImpl(IPublicTrendsPresenter presenter) {
        super(presenter);
    }

    /**
     * Requests the page the presenter currently reports, together with last_id. On success it
     * stores hasNext on the presenter before passing the data on, so the view already knows
     * whether another page exists when it handles the data.
     */
    @Override
    public void getPublicTrendsList(String last_id) {
        HttpHelper.getInstance().loadServer(
                APIManager.getPublicTrends(presenter.getPage(), last_id),
                presenter, new LoadListener<PublicTrendsEntity>() {
                    @Override
                    public void onSuccess(String content, PublicTrendsEntity object) {
                        presenter.setNext(object.getData().isHasNext());
                        presenter.getPublicTrendsListSuccess(object.getData());
                    }
                });
    }

    /**
     * position is not sent to the server. It is final only so the listener can hand it back to
     * deleteTrendsSuccess, which lets the view remove that row.
     */
    @Override
    public void deleteTrends(String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(
                APIManager.deleteTrends(trends_id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String content, BaseResponse object) {
                        presenter.deleteTrendsSuccess(position);
                        ToastUtil.show(object.getMessage());
                    }
                });
    }

    /**
     * Both trends_id and position are passed back to praiseTrendsSuccess. The success path and the
     * failure path both set the SHOW_NO_WIFI view mode.
     */
    @Override
    public void praiseTrends(final String trends_id, final int position) {
        // 点赞该动态
        HttpHelper.getInstance().loadServer(
                APIManager.praiseTrends(trends_id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String content, BaseResponse object) {
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                        presenter.praiseTrendsSuccess(trends_id, position);
                        ToastUtil.show(object.getMessage());
                    }

                    @Override
                    public void onFail(Throwable error, String content) {
                        // super.onFail runs first, so the listener's default failure handling
                        // still happens before the view mode is changed.
                        super.onFail(error, content);
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                    }
                });
    }

    /**
     * id names the trend and comment_id the reply being answered. content is kept so the view can
     * show the sent text next to the new reply id from the response without reloading.
     */
    @Override
    public void comment(String id, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(
                APIManager.sendComment(id, comment_id, content),
                presenter, new LoadListener<TrendsReplyEntity>() {
                    @Override
                    public void onSuccess(String response, TrendsReplyEntity object) {
                        // An empty comment_id sends the result to the trend-level callback; any
                        // other value sends it to the reply-to-comment callback. Both receive the
                        // new reply's id from the response data.
                        if (comment_id.equals("")) { // 该评论为动态评论
                            presenter.sendComment4DynamicSuccess(content, object.getData().getId());
                        } else { // 该评论为评论评论
                            presenter.sendComment4CommentSuccess(content, object.getData().getId());
                        }
                        ToastUtil.show(object.getMessage());
                    }
                });
    }

    /**
     * After the toast, uid is passed back to addFriendSuccess so the view can tell which user was
     * added.
     */
    @Override
    public void addFriend(final String uid) {
        HttpHelper.getInstance().loadServer(
                APIManager.addFriend(uid, ""),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String content, BaseResponse object) {
                        ToastUtil.show(object.getMessage());
                        presenter.addFriendSuccess(uid);
                    }
                });
    }

    /**
     * On success only the server message is shown; the presenter is not notified here.
     */
    @Override
    public void deleteComment(String id) {
        HttpHelper.getInstance().loadServer(
                APIManager.deleteReply(id), presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String content, BaseResponse object) {
                        ToastUtil.show(object.getMessage());
                    }
                });
    }
}
