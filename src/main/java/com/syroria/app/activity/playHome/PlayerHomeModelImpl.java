/*
 * Sends the player home page's network requests and routes each reply back to the presenter. Every
 * method builds a request through APIManager and hands it to the shared HttpHelper with the
 * presenter. A LoadListener then reports success, usually as a toast of the server message plus a
 * presenter callback. Paging state lives in the presenter: the page number is read from it and the
 * has-next flag written back to it.
 */
package com.syroria.app.activity.playHome;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;

/**
 * Keeps no state of its own; presenter comes from BaseModel and is the only target of every
 * callback.
 */
public class PlayerHomeModelImpl extends BaseModel<IPlayerHomePresenter>
                                implements IPlayerHomeModel{

    public PlayerHomeModelImpl(IPlayerHomePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerData(String accId,String type) {
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(accId,
                presenter.getPage(),type),presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String tag, PlayerHomeEntity entity) {
                // The has-next flag is stored before getPlayerSuccess runs, so the presenter
                // already knows whether more dynamics exist while it renders this page.
                presenter.setNext(entity.getData().getDynamic().isHasNext());
                presenter.getPlayerSuccess(entity);
            }

            @Override
            protected void otherStatus(String tag, PlayerHomeEntity entity, BaseResponse response) {
                if (response.getCode()==10098){
                    presenter.showEmptyView();
                }
            }
        });
    }

    @Override
    public void addFriend(String accId) {
        // The second argument to APIManager.addFriend is always an empty string from this path.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(accId,""),presenter,
                new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());
                presenter.addFriendSuccess();
            }
        });
    }

    @Override
    public void deleteFriend(final String account_id) {
        HttpHelper.getInstance().loadServer(APIManager.deleteFriend(account_id),presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        ToastUtil.show(entity.getMessage());
                        presenter.deleteFriendSuccess(account_id);
                    }
                });
    }

    @Override
    public void deleteComment(String comment_id) {
        // Only the server message is shown; the presenter gets no callback, so any list update for
        // the deleted comment must happen elsewhere.
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(comment_id),presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        ToastUtil.show(entity.getMessage());
                    }
                });
    }

    @Override
    public void praiseTrends(final String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id),presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                        presenter.praiseTrendsSuccess(trends_id,position);
                        ToastUtil.show(entity.getMessage());
                    }

                    @Override
                    public void onFail(Throwable e, String tag) {
                        super.onFail(e, tag);
                        // Success and failure both set SHOW_NO_WIFI, and super.onFail runs first
                        // so the listener's default failure handling still applies.
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                    }
                });
    }

    @Override
    public void deleteTrends(String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trends_id),presenter,
                new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        presenter.deleteTrendsSuccess(position);
                        ToastUtil.show(entity.getMessage());
                    }
                });
    }

    @Override
    public void comment(String trends_id, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trends_id, comment_id, content),
                presenter, new LoadListener<TrendsReplyEntity>() {
                    @Override
                    public void onSuccess(String tag, TrendsReplyEntity entity) {
                        if (comment_id.equals("")){
                            presenter.sendComment4DynamicSuccess(content,entity.getData().getId());
                        }else{
                            presenter.sendComment4CommentSuccess(content,entity.getData().getId());
                        }
                        ToastUtil.show(entity.getMessage());
                    }
                });
    }

    @Override
    public void sendFlower(int count, String accId) {
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(count,accId,""),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        presenter.sendFlowerSuccess();
                    }
                });
    }

    @Override
    public void addBlack(final String accId) {
        // The analytics event is logged before the request is sent, so it counts attempts,
        // including ones that later fail.
        UmengUtil.IMBlackClick();
        HttpHelper.getInstance().loadServer(APIManager.addBlackList(accId),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse entity) {
                        ToastUtil.show(entity.getMessage());
                        presenter.addBlackSuccess();
                    }
                });
    }
}
