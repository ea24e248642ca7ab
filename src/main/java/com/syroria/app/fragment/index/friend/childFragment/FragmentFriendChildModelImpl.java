/*
 * Network layer for a friend-circle list page. Each method builds a request with APIManager and
 * sends it through HttpHelper.loadServer with the presenter. An anonymous LoadListener then routes
 * the parsed response back into presenter callbacks, toasts or EventBus posts. Paging of the
 * trends list is read from the presenter. The recommendation page number is kept in this model's
 * own recommendPage field.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.RecommendEntity;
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

import java.util.List;

public class FragmentFriendChildModelImpl extends BaseModel<IFragmentFriendChildPresenter> implements IFragmentFriendChildModel {

    public FragmentFriendChildModelImpl(IFragmentFriendChildPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTrendsList(String typeId) {
        // The request uses presenter.getPage(), so the presenter must set the page before calling;
        // only onSuccess and onLoginError are overridden here, and onLoginError does nothing.
        HttpHelper.getInstance().loadServer(APIManager.getTrendsList(presenter.getPage(), typeId), presenter, new LoadListener<FriendCircleEntity>() {
            @Override
            public void onSuccess(String msg, FriendCircleEntity entity) {
                List<FriendCircleEntity.DataBean.DynamicBean.ListBean> info = entity.getData().getDynamic().getList();
                // An empty first page means there are no trends, so the recommendations from the
                // same response are shown instead, and setNext is not called in that case. An
                // empty later page still goes through setNext and getTrendsListSuccess.
                if (presenter.getPage() == 1 && info.size() == 0) {
                    presenter.showRecommendList(entity.getData().getRecomend());
                } else {
                    presenter.setNext(entity.getData().getDynamic().isHasNext());
                    presenter.getTrendsListSuccess(entity.getData());
                }
            }

            @Override
            public void onLoginError(int code) {

            }
        });
    }

    @Override
    public void praiseTrends(final String id, final int position, final FriendCircleListAdapter.ViewHolder holder, final TrendsRoleEntity listBean) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                // The view config mode is set to SHOW_NO_WIFI on both success and failure before
                // the presenter is told the result.
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
                presenter.praiseTrendsSuccess(id, position, holder, listBean);
                ToastUtil.show(entity.getMessage());
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // The base failure handling runs first, then the view config mode is set.
                super.onFail(throwable, msg);
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NO_WIFI);
            }
        });
    }

    @Override
    public void deleteTrends(String id, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                // The position passed in is handed back unchanged, so the caller can remove that
                // row once the server confirms.
                presenter.deleteTrendsSuccess(position);
                ToastUtil.show(entity.getMessage());
            }
        });
    }

    /**
     * Next recommendation page to request, starting at 2 and shared by every call on this model
     * instance.
     */
    private int recommendPage = 2;

    @Override
    public void getRecommendList(int pageIndex) {
        // The page sent is captured so onSuccess can tell whether this request was already for
        // page 1 after recommendPage has been changed.
        final int requestedPage = recommendPage;
        // The request is built from recommendPage with 20 items per page; the pageIndex argument
        // is not part of the request.
        HttpHelper.getInstance().loadServer(APIManager.getRecommendFriend(recommendPage, 20), presenter, new LoadListener<RecommendEntity>() {
            @Override
            public void onSuccess(String msg, RecommendEntity entity) {
                RecommendEntity.DataBean dataBean = entity.getData();
                recommendPage++;
                // Trace: page 5 comes back empty, so recommendPage is set to 1 and, since 5 is not
                // 1, page 1 is requested at once. If page 1 is also empty, recommendPage stays 1
                // and no further request is made, which ends the loop. A non-empty page leaves
                // recommendPage one higher, for example 3 after page 2.
                if (dataBean == null || dataBean.getList() == null || dataBean.getList().size() == 0) {
                    recommendPage = 1;
                    if (requestedPage != 1) {
                        getRecommendList(1);
                    }
                } else {
                    presenter.getHeadRecommendListSuccess(dataBean);
                }
            }
        });
    }

    @Override
    public void deleteComment(String commentId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(commentId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                // Only the server message is shown; the presenter gets no callback for a deleted
                // comment.
                ToastUtil.show(entity.getMessage());
            }
        });
    }

    @Override
    public void comment(String dynamic_id, final String comment_id, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(dynamic_id, comment_id, content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String msg, TrendsReplyEntity entity) {
                // An empty comment_id means a reply to the dynamic itself; any other value is a
                // reply to that comment. Both branches pass the new id from the response so the
                // view can add the reply locally.
                if (comment_id.equals("")) {  //评论动态
                    presenter.sendComment4DynamicSuccess(content, entity.getData().getId());
                } else {
                    presenter.sendComment4CommentSuccess(content, entity.getData().getId());
                }
                ToastUtil.show(entity.getMessage());
            }
        });
    }

    @Override
    public void addFriend(String friendId, final int position) {
        // The three add-friend methods send the same request and differ only in which presenter
        // callback gets the result: a position, a head-recommendation position, or the list item.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(friendId, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());
                presenter.addFriendSuccess(position);
            }
        });
    }

    @Override
    public void addFriendByRecommendHead(String friendId, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(friendId, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());
                presenter.addFriendByRecommendHeadSuccess(position);
            }
        });
    }

    @Override
    public void addFriendByNormalList(String friendId, final TrendsRoleEntity listBean) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(friendId, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());
                presenter.addFriendByNormalListSuccess(listBean);
            }
        });
    }

    @Override
    public void cancelRecommend() {
        HttpHelper.getInstance().loadServer(APIManager.cancelRecommend(), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                // A fixed success text is shown instead of the server message.
                ToastUtil.show("取消推荐成功！");
            }
        });
    }

    @Override
    public void collect(final String dynamicId, final boolean status) {
        HttpHelper.getInstance().loadServer(APIManager.collect(dynamicId, status), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String message, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // After a collect or un-collect succeeds, the dynamic id is broadcast as a
                // "dynamic_collect" event so other subscribers can update that dynamic; status is
                // only sent to the server.
                BaseEvent<String> baseEvent = new BaseEvent<>("dynamic_collect");
                baseEvent.setValue(dynamicId);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }
}
