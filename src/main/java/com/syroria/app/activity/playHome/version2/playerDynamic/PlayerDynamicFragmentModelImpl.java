/*
 * Performs the network requests for a player's dynamic feed and reports results to the presenter
 * given in the constructor. Each method hands an APIManager request to HttpHelper's loadServer
 * with an anonymous LoadListener. The listener's onSuccess calls the matching presenter Success
 * method, usually alongside a toast of the server message. Paging is shared with the presenter:
 * the page number is read from it and the has-next flag is written back. Collecting a dynamic is
 * broadcast on the default EventBus instead of going through the presenter.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PlayerHomeEntity;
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

public class PlayerDynamicFragmentModelImpl extends BaseModel<IPlayerDynamicFragmentPresenter> implements IPlayerDynamicFragmentModel {


    public PlayerDynamicFragmentModelImpl(IPlayerDynamicFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void comment(String trendsId, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trendsId, comment_id, content),
                presenter, new LoadListener<TrendsReplyEntity>() {
                    @Override
                    public void onSuccess(String tag, TrendsReplyEntity response) {
                        // comment_id must not be null, or this line throws NullPointerException.
                        // An empty ID sends the result to sendComment4DynamicSuccess and any other
                        // ID to sendComment4CommentSuccess; both receive the ID from the reply
                        // data rather than comment_id.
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
    public void deleteComment(String id) {
        // On success only the server message is shown and no presenter method is called, so any
        // on-screen removal is left to the caller.
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(id)
                , presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse response) {
                        ToastUtil.show(response.getMessage());
                    }
                });
    }


    @Override
    public void praiseTrends(final String trends_id, final int position,
                             final PlayerDynamicAdapter.Holder holder, final TrendsRoleEntity content) {
        // null is passed where the other requests pass the presenter.
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id),
                null, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse response) {
                        // The fail display mode is set to SHOW_NO_WIFI before the view is told of
                        // the praise.
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                        presenter.praiseTrendsSuccess(trends_id, position, holder, content);
                        ToastUtil.show(response.getMessage());
                    }

                    @Override
                    protected void presenterDestroy(String tag, BaseResponse response) {
                        super.presenterDestroy(tag, response);
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                        presenter.praiseTrendsSuccess(trends_id, position, holder, content);
                        ToastUtil.show(response.getMessage());
                    }

                    @Override
                    public void onFail(Throwable t, String message) {
                        // On failure only the display mode is reset; the view gets no praise
                        // callback.
                        super.onFail(t, message);
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                    }
                });
    }

    @Override
    public void deleteTrends(final String trends_id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trends_id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse response) {
                        // Position and ID reach deleteTrendsSuccess before the toast is shown.
                        presenter.deleteTrendsSuccess(position, trends_id);
                        ToastUtil.show(response.getMessage());
                    }
                });
    }

    @Override
    public void addFriendByNormalList(final String userId, final int position,
                                      final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX data) {
        // The second argument to APIManager.addFriend is an empty string; data is passed back so
        // the view can update that entry.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(userId, ""),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse response) {
                        ToastUtil.show(response.getMessage());
                        presenter.addFriendByNormalListSuccess(position, data);
                    }
                });
    }

    @Override
    public void getPlayerDynamicList(String userID, String table) {
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(userID, presenter.getPage(), table),
                presenter, new LoadListener<PlayerHomeEntity>() {
                    @Override
                    public void onSuccess(String tag, PlayerHomeEntity response) {
                        // setNext runs before the page is delivered, so the paging flag is current
                        // when the view receives the list. The has-next flag, the list and the
                        // total all come from the dynamic part of the player data.
                        presenter.setNext(response.getData().getDynamic().isHasNext());
                        presenter.getPlayerDynamicListSuccess(response.getData().getDynamic().getList(), response.getData().getDynamic().getTotal());
                    }
                });
    }

    @Override
    public void collect(String dynamicId, boolean isCollect) {
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId, isCollect), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // The event is keyed "dynamic_collect" and carries only the dynamic ID; isCollect
                // is not included, so subscribers cannot tell a collect from an uncollect.
                BaseEvent event = new BaseEvent<>("dynamic_collect");
                event.setValue(dynamicId);
                EventBus.getDefault().post(event);

            }
        });
    }
}
