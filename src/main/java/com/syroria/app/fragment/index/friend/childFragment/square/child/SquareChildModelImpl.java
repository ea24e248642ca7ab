/*
 * Sends each square-feed request through HttpHelper with the presenter passed along. On success it
 * hands the parsed response back to the presenter, usually with a toast of the server message.
 * Paging comes from the presenter's getPage, and each loaded page updates the has-next flag before
 * the data is delivered. Collecting is announced through EventBus rather than the presenter, and
 * deleting a comment only shows the toast.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;

import de.greenrobot.event.EventBus;

public class SquareChildModelImpl extends BaseModel<ISquareChildPresenter> implements ISquareChildModel {

    public SquareChildModelImpl(ISquareChildPresenter squareChildPresenter) {
        super(squareChildPresenter);
    }

    @Override
    public void getPublicTrendsList(String tag, final String type) {
        // type must be non-null. "response" selects the square-response endpoint, which takes an
        // extra empty argument; any other value selects the public trends endpoint for the tag.
        if (type.equals("response")){
            HttpHelper.getInstance().loadServer(APIManager.getSquareResponse(presenter.getPage(),tag,""), presenter, new LoadListener<PublicTrendsEntity>() {
                @Override
                public void onSuccess(String s, PublicTrendsEntity publicTrendsEntity) {
                    // setNext runs before the data is delivered, so the presenter already knows
                    // whether another page exists when the result arrives.
                    presenter.setNext(publicTrendsEntity.getData().isHasNext());
                    presenter.getPublicTrendsListSuccess(publicTrendsEntity.getData());
                }
            });
        }else {
            HttpHelper.getInstance().loadServer(APIManager.getPublicTrends(presenter.getPage(),tag), presenter, new LoadListener<PublicTrendsEntity>() {
                @Override
                public void onSuccess(String s, PublicTrendsEntity publicTrendsEntity) {
                    presenter.setNext(publicTrendsEntity.getData().isHasNext());
                    presenter.getPublicTrendsListSuccess(publicTrendsEntity.getData());
                }
            });
        }


    }

    @Override
    public void deleteTrends(String id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(baseResponse.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
                // Both success and failure set the view config to SHOW_NO_WIFI. On failure, the
                // base listener's onFail runs first.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(id,position);
                ToastUtil.show(baseResponse.getMessage());
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });

    }

    @Override
    public void comment(String trendsId, final String replyId, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trendsId, replyId, content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String s, TrendsReplyEntity trendsReplyEntity) {
                // An empty replyId means a comment on the trend itself, and any other value makes
                // it a reply to that comment. In both cases the id the server returns for the new
                // comment is passed on with the text. replyId must be non-null.
                if(replyId.equals("")){
                    presenter.sendComment4DynamicSuccess(content,trendsReplyEntity.getData().getId());
                }else {
                    presenter.sendComment4CommentSuccess(content,trendsReplyEntity.getData().getId());
                }
                ToastUtil.show(trendsReplyEntity.getMessage());
            }
        });
    }

    @Override
    public void addFriend(final String uid) {
        // The second argument to addFriend is passed as an empty string here.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
                ToastUtil.show(baseResponse.getMessage());
                presenter.addFriendSuccess(uid);

            }
        });
    }

    @Override
    public void deleteComment(String replyId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(replyId),presenter,new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
                // No presenter callback follows, so the screen gets no signal that the comment was
                // removed beyond this toast.
                ToastUtil.show(baseResponse.getMessage());
            }
        });
    }

    @Override
    public void collect(final String dynamicId, boolean isCollsct) {
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId,isCollsct), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
                ToastUtil.show(baseResponse.getMessage());
                UmengUtil.trends_collect();
                // The event carries only the trend id under "dynamic_collect", not isCollsct.
                // Subscribers on the default EventBus learn which trend changed, but not whether
                // it was collected or uncollected.
                BaseEvent<String> event = new BaseEvent<>("dynamic_collect");
                event.setValue(dynamicId);
                EventBus.getDefault().post(event);
            }
        });
    }
}
