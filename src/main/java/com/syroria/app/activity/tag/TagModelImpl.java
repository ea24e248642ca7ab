/*
 * Sends each tag-screen action to the server through HttpHelper.loadServer. Each call passes a
 * request built by APIManager, the presenter, and a LoadListener whose callbacks push results back
 * into the presenter. Paged list requests read the current page from the presenter and store the
 * server's hasNext flag back into it, so the presenter holds the paging state between calls. Some
 * results are also shown as a toast of the server message or broadcast on the default EventBus.
 */
package com.syroria.app.activity.tag;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FriendCircleEntity;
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

import de.greenrobot.event.EventBus;

public class TagModelImpl extends BaseModel<ITagPresenter> implements ITagModel {
    public TagModelImpl(ITagPresenter p) {
        super(p);
    }

    @Override
    public void getLabelList(String label_id, String token) {
        // Requests the page the presenter currently holds. On success the hasNext flag is saved
        // before the list is delivered, so the presenter already knows whether another page exists
        // when it receives the data.
        HttpHelper.getInstance().loadServer(APIManager.getLabelList(label_id, presenter.getPage(), token), presenter, new LoadListener<PublicTrendsEntity>() {
            @Override
            public void onSuccess(String key, PublicTrendsEntity bean) {
                presenter.setNext(bean.getData().isHasNext());
                // Delivers through the same presenter callback as the hot list, with null where
                // getHotLabelList passes the response's info part.
                presenter.getHotLabelListSuccess(bean.getData(), null);
            }
        });
    }

    @Override
    public void comment(String trends_id, String comment_id, String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trends_id, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String key, TrendsReplyEntity bean)    {
                // An empty comment_id routes the result to the post-reply callback, and any other
                // value routes it to the comment-reply callback. comment_id must not be null,
                // since equals is called on it. Either way the presenter gets the typed content
                // and the new id read from the response.
                if (comment_id.equals(""))  presenter.sendComment4DynamicSuccess(content, bean.getData().getId());
                else presenter.sendComment4CommentSuccess(content, bean.getData().getId());
                ToastUtil.show(bean.getMessage());
            }
        });
    }

    @Override
    public void deleteComment(String id) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String key, BaseResponse bean) {
                ToastUtil.show(bean.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(String trends_id, int position, LabelAdapter.Holder holder, TrendsRoleEntity data) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trends_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String key, BaseResponse bean) {
                // The view config mode is set to SHOW_NO_WIFI on both paths of this request. On
                // failure the base handling runs first through super.onFail, and then the mode is
                // set.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                // trends_id, position, holder and data are passed through unchanged, so the view
                // can update the exact row whose praise was sent.
                presenter.praiseTrendsSuccess(trends_id, position, holder, data);
                ToastUtil.show(bean.getMessage());
            }

            @Override
            public void onFail(Throwable t, String msg) {
                super.onFail(t, msg);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }

    @Override
    public void deleteTrends(String trends_id, int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trends_id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String key, BaseResponse bean) {
                presenter.deleteTrendsSuccess(position, trends_id);
                ToastUtil.show(bean.getMessage());
            }
        });
    }

    @Override
    public void addFriendByNormalList(String user_id, int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(user_id,""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String key, BaseResponse b) {
                ToastUtil.show(b.getMessage());
                // position and bean come from the caller and are handed back untouched, so the
                // presenter can update that entry once the request succeeds.
                presenter.addFriendByNormalListSuccess(position, bean);
            }
        });
    }

    @Override
    public void getHotLabelList(String label_id, String token) {
        HttpHelper.getInstance().loadServer(APIManager.getHotLabelList(label_id, presenter.getPage(), token), presenter, new LoadListener<PublicTrendsEntity>() {
            @Override
            public void onSuccess(String key, PublicTrendsEntity bean) {
                presenter.setNext(bean.getData().isHasNext());
                presenter.getHotLabelListSuccess(bean.getData(), bean.getData().getInfo());
            }

            @Override
            protected void otherStatus(String key, PublicTrendsEntity bean, BaseResponse ret) {
                // A response code of 10065 is turned into a label_error event on the default
                // EventBus instead of the base handling. Every other code that reaches this method
                // falls back to the superclass.
                if (ret.getCode() == 10065) EventBus.getDefault().post(new BaseEvent<>("label_error"));
                else super.otherStatus(key, bean, ret);
            }
        });
    }

    @Override
    public void collect(String trendsId, boolean isCelcel) {
        // isCelcel is passed straight to the request builder; the success path below is the same
        // for both values.
        HttpHelper.getInstance().loadServer(APIManager.collect(trendsId, isCelcel), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String key, BaseResponse bean) {
                ToastUtil.show(bean.getMessage());
                UmengUtil.trends_collect();
                // A dynamic_collect event carrying trendsId is posted on the default EventBus, so
                // any subscriber can update its own copy of that post.
                BaseEvent e = new BaseEvent<String>("dynamic_collect");
                e.setValue(trendsId);
                EventBus.getDefault().post(e);
            }
        });
    }

}
