/*
 * Issues the player home-page requests through HttpHelper and reports each result to an
 * IPlayerHomeActivityPresenter: profile data, friend and blacklist changes, flowers, card praise,
 * and the danmu list, switch and sending. Most calls pass the presenter to loadServer and react in
 * onSuccess. The three danmu calls pass null instead and do their work in presenterDestroy,
 * leaving onSuccess empty. Request builders start from the current user's map and add their own
 * parameters.
 */
package com.syroria.app.activity.playHome.version2;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.DanMuStatusEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;
import java.util.List;

public class PlayerHomeActivityModelImpl extends BaseModel<IPlayerHomeActivityPresenter> implements IPlayerHomeActivityModel {

    public PlayerHomeActivityModelImpl(IPlayerHomeActivityPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerData(final String uid, String type) {
        // The uid and the second string, which is used as the request type, go in together with
        // the page the presenter holds. hasNext is taken from the dynamic section of the reply, so
        // paging follows that section.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(uid, presenter.getPage(), type),
                presenter, new LoadListener<PlayerHomeEntity>() {
                    @Override
                    public void onSuccess(String msg, PlayerHomeEntity o) {
                        presenter.setNext(o.getData().getDynamic().isHasNext());
                        presenter.getPlayerSuccess(o);
                    }

                    @Override
                    protected void otherStatus(String msg, PlayerHomeEntity o, BaseResponse model) {
                        if (model.getCode() == 10098) {
                            presenter.showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void addFriend(final String uid) {
        // Adding and deleting a friend both show the server message before telling the presenter
        // which uid changed.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse baseResponse) {
                ToastUtil.show(baseResponse.getMessage());
                presenter.addFriendSuccess(uid);
            }
        });
    }

    @Override
    public void deleteFriend(final String userId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteFriend(userId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse o) {
                ToastUtil.show(o.getMessage());
                presenter.deleteFriendSuccess(userId);
            }
        });
    }

    @Override
    public void sendFlower(final int amount, final String userId) {
        // The third argument to sendFlower is a constant. Unlike the other actions, no toast is
        // shown, and the success callback receives no amount.
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(amount, userId, "2"), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse o) {
                presenter.sendFlowerSuccess();
            }
        });
    }

    @Override
    public void addBlack(final String userId) {
        // UmengUtil.IMBlackClick runs before the request is sent, whatever the server later
        // answers.
        UmengUtil.IMBlackClick();
        HttpHelper.getInstance().loadServer(APIManager.addBlackList(userId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse model) {
                ToastUtil.show(model.getMessage());
                presenter.addBlackSuccess();
            }
        });
    }

    @Override
    public void praiseCard(String userId) {
        HttpHelper.getInstance().loadServer(getPraiseCardAPI(userId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse model) {
                ToastUtil.show(model.getMessage());
                presenter.praiseCardSuccess();
            }
        });
    }

    /**
     * This method is public and static, so other classes can build a praise request without a
     * model instance; it sends the receiver as uid_to.
     */
    public static APIEntity getPraiseCardAPI(String uid_to) {
        APIEntity apiEntity = new APIEntity("service", "usercard", "praise", UserUtil.getUserMap());
        HashMap<String, String> map = apiEntity.getParam();
        map.put("uid_to", uid_to);
        return apiEntity;
    }

    @Override
    public void getDanMuList(String userId) {
        // Always asks for page 1, and the list is delivered from presenterDestroy, not onSuccess.
        HttpHelper.getInstance().loadServer(getDanMuListAPI(1, userId), null, new LoadListener<DanMuListEntity>() {
            @Override
            protected void presenterDestroy(String msg, DanMuListEntity entity) {
                presenter.getDanMuListSuccess(entity);
            }

            @Override
            public void onSuccess(String msg, DanMuListEntity entity) {

            }
        });
    }

    @Override
    public void setDanMuOpen(final String open, final List<DanMuListEntity.DataBean.ListBean> listBeanList) {
        HttpHelper.getInstance().loadServer(getSetDanMuOpenAPI(open), null, new LoadListener<DanMuStatusEntity>() {
            @Override
            protected void presenterDestroy(String msg, DanMuStatusEntity entity) {
                ToastUtil.show(entity.getMessage());
                // Shows the server message, then reports the flag from the reply's data rather
                // than the requested open value, together with the list that was passed in.
                presenter.setDanMuOpenSuccess(entity.getData().getFlag(), listBeanList);
            }

            @Override
            public void onSuccess(String msg, DanMuStatusEntity o) {

            }
        });
    }

    @Override
    public void addDanMu(final String content, String uidTo) {
        HttpHelper.getInstance().loadServer(getSendDanMuAPI(content, uidTo), null,
                new LoadListener<BaseResponse>() {
                    @Override
                    protected void presenterDestroy(String msg, BaseResponse o) {
                        ToastUtil.show(o.getMessage());
                        // The view receives the content that was sent, not anything read from the
                        // reply.
                        presenter.addDanMuSuccess(content);
                    }

                    @Override
                    public void onSuccess(String msg, BaseResponse o) {

                    }
                });
    }

    /*---------------------------------- private methods ---------------------------------*/
    private APIEntity getSendDanMuAPI(String content, String uidTo) {
        // Sends content to the card owner named by uid_to through the usercardComment send action.
        APIEntity api = new APIEntity("service", "usercardComment", "send", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("uid_to", uidTo);
        map.put("content", content);
        return api;
    }

    private APIEntity getSetDanMuOpenAPI(String flag) {
        APIEntity api = new APIEntity("service", "usercardComment", "changCommentFlag", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("flag", flag);
        return api;
    }

    /**
     * page is sent as decimal text; getDanMuList always passes 1, which gives "1".
     */
    private APIEntity getDanMuListAPI(int page, String uidTo) {
        APIEntity api = new APIEntity("service", "usercardComment", "list", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("uid_to", uidTo);
        map.put("page", String.valueOf(page));
        return api;
    }

}
