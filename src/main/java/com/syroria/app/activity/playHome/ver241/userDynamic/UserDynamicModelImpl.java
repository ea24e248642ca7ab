/*
 * Carries out the feed's network calls through HttpHelper. Each request is given the presenter and
 * a LoadListener whose onSuccess turns the typed reply into presenter callbacks and toast
 * messages. Paging state lives in the presenter: the list request reads the current page from it
 * and writes back whether more pages follow. Favoriting skips the presenter and broadcasts an
 * EventBus event instead, and deleting a reply only shows the server message.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsReplyEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserDynamicModelImpl extends BaseModel<IUserDynamicPresenter>implements IUserDynamicModel{


    public UserDynamicModelImpl(IUserDynamicPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerDynamicList(final String playId, String pageSize) {
        // The page number is read when the request is built, so the presenter's page must be set
        // before this call. It is read again in onSuccess to decide whether to take the friend
        // flag.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(playId,presenter.getPage(),pageSize), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String requestTag, PlayerHomeEntity obj) {
                // Stored before the list is delivered, so anything reacting to the list already
                // sees the updated has-next flag.
                presenter.setNext(obj.getData().getDynamic().isHasNext());
                String isFriend="";
                // Example: on page 1 the server's friend flag is passed on; on page 2 or later the
                // view receives an empty string.
                if(presenter.getPage()==1){
                    isFriend=obj.getData().getIsFriend();
                }
                presenter.getPlayerDynamicListSuccess(obj.getData().getDynamic().getList(),obj.getData().getDynamic().getTotal(),isFriend);//首页才有区分是否是好友
            }
        });
    }

    @Override
    public void collect(final String id, final boolean isFavorite) {
        HttpHelper.getInstance().loadServer(APIManager.collect(id,isFavorite), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse obj) {
                ToastUtil.show(obj.getMessage());
                // Subscribers learn which post changed from the event name dynamic_collect and the
                // post id set as its value; the isFavorite flag is not included.
                BaseEvent baseEvent=new BaseEvent("dynamic_collect");
                baseEvent.setValue(id);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }

    @Override
    public void deleteTrends(String trendsId, int positon) {
        HttpHelper.getInstance().loadServer(APIManager.deleteTrends(trendsId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse obj) {
                // The position and id come from the request, not the reply, so the view removes
                // the row that was targeted when the delete was sent.
                presenter.deleteTrendsSuccess(positon,trendsId);
                ToastUtil.show(obj.getMessage());
            }
        });
    }

    @Override
    public void praiseTrends(final String trendsId, final int positon, final UserDynamicAdapter.Holder finalHolder, final TrendsRoleEntity trendsRoleEntity) {
        HttpHelper.getInstance().loadServer(APIManager.praiseTrends(trendsId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse obj) {
                // The holder and entity are handed back untouched so the view can update the same
                // row and entity that were tapped.
                presenter.praiseTrendsSuccess(trendsId,positon,finalHolder,trendsRoleEntity);
                ToastUtil.show(obj.getMessage());
            }

            @Override
            public void onFail(Throwable e, String requestTag) {
                super.onFail(e, requestTag);
            }
        });
    }

    @Override
    public void deleteComment(String replyId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteReply(replyId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse obj) {
                ToastUtil.show(obj.getMessage());
            }
        });
    }

    @Override
    public void comment(final String trendsId, final String fromid, final String content) {
        HttpHelper.getInstance().loadServer(APIManager.sendComment(trendsId,fromid,content), presenter, new LoadListener<TrendsReplyEntity>() {
            @Override
            public void onSuccess(String requestTag, TrendsReplyEntity obj) {
                // fromid must not be null, since equals is called on it. An empty string reports a
                // comment on the post itself and any other value a reply to a comment; both paths
                // pass on the new reply id from the server.
                if(fromid.equals("")){
                    presenter.sendComment4DynamicSuccess(content,obj.getData().getId());
                }else{
                    presenter.sendComment4CommentSuccess(content,obj.getData().getId());
                }
                ToastUtil.show(obj.getMessage());
            }
        });
    }

    @Override
    public void addFriend(final String frinedId) {
        // The second argument is always an empty string here; on success the message is shown
        // before the presenter is told.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(frinedId,""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String requestTag, BaseResponse obj) {
                ToastUtil.show(obj.getMessage());
                presenter.addFriendSuccess(frinedId);
            }
        });
    }
}
