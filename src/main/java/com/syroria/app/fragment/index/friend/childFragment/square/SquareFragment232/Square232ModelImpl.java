/*
 * Runs the square's network requests through HttpHelper.loadServer, with the presenter passed as
 * the second argument, and reports success through presenter callbacks. Each method builds an
 * APIEntity, mostly from APIManager. An anonymous LoadListener then handles the response: it may
 * forward data to the presenter, toast the server message, store task state or post an EventBus
 * event. Only praiseTrends and postTaskFinished override onFail; the rest keep LoadListener's
 * default. The list page number comes from presenter.getPage().
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.preference.DynamicTaskSharePreferences;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class Square232ModelImpl extends BaseModel<ISquare232Presenter> implements ISquare232Model {

    public Square232ModelImpl(ISquare232Presenter presenter) {
        super(presenter);
    }

    @Override
    public void getPublicTrendsList(String fristId, final int currentType) {
        //0：最新回复，1：最新发布，其余：推荐
        APIEntity api = currentType == 0 ? APIManager.getSquareResponse(presenter.getPage(), fristId, "2") :
                currentType == 1 ? APIManager.getPublicTrends(presenter.getPage(), fristId) :
                        getHotTrends(presenter.getPage(), fristId);
        HttpHelper.getInstance().loadServer(api,
                presenter, new LoadListener<PublicTrendsEntity>() {
                    @Override
                    public void onSuccess(String msg, PublicTrendsEntity model) {
                        // setNext runs before the success callback, so the view already has the
                        // updated hasNext flag when it handles the page.
                        presenter.setNext(model.getData().isHasNext());
                        // currentType is captured from the request and echoed back, so the data is
                        // tagged with the mode it was requested for.
                        presenter.getPublicTrendsListSuccess(model.getData(),currentType);
                    }
                });
    }

    /**
     * Builds the recommend request from the user map given by UserUtil, then adds page and addtime
     * to the parameter map returned by getParam; callers pass fristId as addTime.
     */
    public static APIEntity getHotTrends(int page, String addTime){
        APIEntity api = new APIEntity("service", "dynamic", "recommend", UserUtil.getUserMap());
        HashMap<String,String> map = api.getParam();
        map.put("page", String.valueOf(page));
        map.put("addtime", addTime);
        return api;
    }

    @Override
    public void deleteTrends(String trendsId, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trendsId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse model) {
                // The row is identified by the list position captured when the request was made,
                // and the view is told before the server message is toasted.
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(model.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String trends_id, final int position, final FriendCircleListAdapter.ViewHolder holder, final TrendsRoleEntity item) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String msg, BaseResponse model) {
                        // Both the success path and the failure path set SHOW_NO_WIFI, the same
                        // mode getFailShowMode returns, before doing anything else.
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                        presenter.praiseTrendsSuccess(trends_id,position,holder,item);
                        ToastUtil.show(model.getMessage());
                    }
                    @Override
                    public void onFail(Throwable e, String msg) {
                        super.onFail(e, msg);
                        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                    }
                });
    }

    @Override
    public void comment(final String trends_id, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trends_id, comment_id, content),
                presenter, new LoadListener<TrendsReplyEntity>() {
                    @Override
                    public void onSuccess(String msg, TrendsReplyEntity entity) {
                        // An empty comment_id means a comment on the post itself and any other
                        // value means a reply to a comment; both pass on the new reply id from
                        // entity.getData().getId(). comment_id must not be null, or equals is
                        // called on null.
                        if (comment_id.equals("")){
                            presenter.sendComment4DynamicSuccess(content, entity.getData().getId());
                        }else {
                            presenter.sendComment4CommentSuccess(content, entity.getData().getId());
                        }
                        ToastUtil.show(entity.getMessage());
                    }
                });
    }

    @Override
    public void addFriend(final String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String msg, BaseResponse model) {
                        // The toast is shown before the presenter is told, the opposite order to
                        // deleteTrends.
                        ToastUtil.show(model.getMessage());
                        presenter.addFriendSuccess(uid);
                    }
                });
    }

    @Override
    public void deleteComment(String reply_id) {
        // No presenter callback follows a deleted reply, only a toast, so the view has to update
        // its own list.
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(reply_id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String msg, BaseResponse model) {
                        ToastUtil.show(model.getMessage());
                    }
                });
    }

    @Override
    public void postTaskFinished(String id) {
        HttpHelper.getInstance().loadServer(APIManager.postTaskFinished(id),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String msg, BaseResponse model) {
                        // The completed flag is stored in DynamicTaskSharePreferences first, then
                        // the presenter is notified with a fixed message.
                        DynamicTaskSharePreferences.getInstance().setCompleted();
                        presenter.tastFinish("任务完成");
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        super.onFail(e, msg);
                        DynamicTaskSharePreferences.getInstance().isCompleted();
                    }
                });
    }

    @Override
    public void collect(final String dynamicId, final boolean isCollect) {
        // On success this toasts, records an analytics call through UmengUtil, and posts a
        // "dynamic_collect" BaseEvent carrying dynamicId on the default EventBus. There is no
        // presenter callback; isCollect only goes to the request.
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId, isCollect),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String msg, BaseResponse model) {
                        ToastUtil.show(model.getMessage());
                        UmengUtil.trends_collect();
                        BaseEvent event = new BaseEvent<>("dynamic_collect");
                        event.setValue(dynamicId);
                        EventBus.getDefault().post(event);
                    }
                });
    }
}
