/*
 * Sends the dynamic-search requests through HttpHelper and turns each successful reply into
 * presenter callbacks, toasts or a bus event. Every request passes the presenter to loadServer
 * along with a LoadListener whose onSuccess does the follow-up work, and only praiseTrends
 * overrides onFail as well. Paging lives in the presenter: a search reads the page when it builds
 * the request and stores hasNext from the reply.
 */
package com.syroria.app.activity.search.dynamic;

import com.syroria.app.adapter.FriendCircleListAdapter;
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

import de.greenrobot.event.EventBus;

public class SearchDynamicModelImpl extends BaseModel<ISearchDynamicPresenter> implements ISearchDynamicModel {


    public SearchDynamicModelImpl(ISearchDynamicPresenter baseView) {
        super(baseView);
    }

    @Override
    public void getPublicTrendsList(String search) {
        // The page is read from the presenter when the request is built, so the caller must set it
        // before calling.
        HttpHelper.getInstance().loadServer(APIManager.searchDynamic(search, presenter.getPage()), presenter, new LoadListener<PublicTrendsEntity>() {


            @Override
            public void onSuccess(String tag, PublicTrendsEntity response) {
                // The flag is stored before the data is handed on, so code that reacts to the
                // delivery already sees whether another page exists.
                presenter.setNext(response.getData().isHasNext());
                presenter.getPublicTrendsListSuccess(response.getData());
            }

        });
    }

    @Override
    public void deleteTrends(String trendId, int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trendId), presenter, new LoadListener<BaseResponse>() {


            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // The position comes back unchanged; it is the row index the caller gave when the
                // request was made.
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(response.getMessage());
            }

        });
    }

    @Override
    public void praiseTrends(String trendId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity trendsRole) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trendId), presenter, new LoadListener<BaseResponse>() {


            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // Success and failure both set the SHOW_NO_WIFI mode, so the view config ends in
                // the same state whichever way the request goes.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                // trendId, position, holder and trendsRole come from the enclosing call, which
                // lets the view update that exact row.
                presenter.praiseTrendsSuccess(trendId, position, holder, trendsRole);
                ToastUtil.show(response.getMessage());
            }

            @Override
            public void onFail(Throwable e, String tag) {
                // The base listener's failure handling runs before the mode is set.
                super.onFail(e, tag);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }


    @Override
    public void comment(final String id, final String related_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(id, related_id, content), presenter, new LoadListener<TrendsReplyEntity>() {


            @Override
            public void onSuccess(String tag, TrendsReplyEntity response) {
                // an empty related id means the comment targets the dynamic itself
                if (related_id.equals("")) {
                    // related_id must not be null here, because equals is called on it. The reply
                    // id passed on is the one the server returns in the response data.
                    presenter.sendComment4DynamicSuccess(content, response.getData().getId());
                } else {
                    presenter.sendComment4CommentSuccess(content, response.getData().getId());
                }
                ToastUtil.show(response.getMessage());
            }

        });
    }

    @Override
    public void addFriend(final String uid) {
        // uid is captured from the call so that the success callback can report which user was
        // added.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.addFriendSuccess(uid);
            }
        });
    }

    @Override
    public void deleteComment(String reply_id) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(reply_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // Success only shows the server message. No presenter callback follows, so the
                // view is not told which reply was removed.
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void collect(final String dynamicId, boolean isCollect) {
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId,isCollect), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // The event carries only the dynamic id under the name "dynamic_collect".
                // isCollect is not included, so subscribers learn which dynamic changed but not
                // its new state.
                BaseEvent baseEvent = new BaseEvent<>("dynamic_collect");
                baseEvent.setValue(dynamicId);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }
}
