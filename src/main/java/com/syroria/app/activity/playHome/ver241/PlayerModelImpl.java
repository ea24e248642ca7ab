/*
 * Model layer for the player home screen: each public method builds a request and sends it through
 * HttpHelper.loadServer. Results go back to the IPlayerPresenter handed to the constructor,
 * usually after showing the server message as a toast. Calls that pass the presenter to loadServer
 * report from onSuccess. The DanMu calls pass null instead and report from presenterDestroy,
 * leaving onSuccess empty. Requests come either from APIManager or from the private builders at
 * the end, which add parameters on top of the user map from UserUtil.
 */
package com.syroria.app.activity.playHome.ver241;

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

/**
 * Name:         PlayerModelImpl
 * 文件描述：      角色相关的Model层
 */

public class PlayerModelImpl extends BaseModel<IPlayerPresenter> implements IPlayerModel {

    public PlayerModelImpl(IPlayerPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerInfo(String uid) {
        // The page number comes from the presenter, so paging state lives there and not in the
        // model.
        HttpHelper.getInstance().loadServer(
                APIManager.getPlayerData(uid, presenter.getPage(), ""),
                presenter, new LoadListener<PlayerHomeEntity>() {
                    @Override
                    public void onSuccess(String tag, PlayerHomeEntity entity) {
                        // The hasNext flag from the dynamic section is stored on the presenter
                        // before the entity itself is forwarded.
                        presenter.setNext(entity.getData().getDynamic().isHasNext());
                        presenter.getPlayerSuccess(entity);
                    }

                    @Override
                    protected void otherStatus(String tag, PlayerHomeEntity data, BaseResponse baseResponse) {
                        // Only status code 10098 changes the screen, by showing the empty view.
                        // Other non-success codes are ignored here.
                        if (baseResponse.getCode() == 10098) {
                            presenter.showEmptyView();
                        }
                    }

                });
    }

    @Override
    public void praiseCard(String uid) {
        HttpHelper.getInstance().loadServer(getPraiseCardAPI(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());
                presenter.praiseCardSuccess();
            }
        });
    }

    @Override
    public void getDanMuList(String uid) {
        // This always asks for page 1 of the DanMu list.
        HttpHelper.getInstance().loadServer(getDanMuListAPI(1,uid), null, new LoadListener<DanMuListEntity>() {
            @Override
            protected void presenterDestroy(String tag, DanMuListEntity entity) {
                // The DanMu result is delivered from presenterDestroy, matching the null passed
                // instead of the presenter.
                presenter.getDanMuListSuccess(entity);
            }

            @Override
            public void onSuccess(String tag, DanMuListEntity entity) {
            }

        });
    }

    @Override
    public void setDanMuOpen(final String flag, final List<DanMuListEntity.DataBean.ListBean> data) {

        HttpHelper.getInstance().loadServer(getSetDanMuOpenAPI(flag), null, new LoadListener<DanMuStatusEntity>() {
            @Override
            protected void presenterDestroy(String tag, DanMuStatusEntity entity) {
                ToastUtil.show(entity.getMessage());

                // The view receives the flag returned by the server rather than the requested one,
                // along with the caller's list unchanged.
                presenter.setDanMuOpenSuccess(entity.getData().getFlag(), data);
            }

            @Override
            public void onSuccess(String tag, DanMuStatusEntity entity) {

            }

        });
    }

    @Override
    public void addFriend(final String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.addFriendSuccess(uid);
            }

        });
    }

    @Override
    public void sendFlower(final int value, String uid) {
        // The value is captured so the success callback can report how many flowers were sent. The
        // third argument is fixed at "2".
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(value, uid, "2"), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.sendFlowerSuccess(value);
            }

        });
    }

    @Override
    public void addBlack(final String uid) {
        // The analytics event fires before the request, so it is counted even if blocking fails.
        UmengUtil.IMBlackClick();

        HttpHelper.getInstance().loadServer(APIManager.addBlackList(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.addBlackSuccess();
            }

        });
    }
    @Override
    public void deleteFriend(final String uid) {
        HttpHelper.getInstance().loadServer(APIManager.deleteFriend(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.deleteFriendSuccess(uid);
            }

        });
    }

    @Override
    public void addDanMu(final String danMuTxt, final String uid) {
        HttpHelper.getInstance().loadServer(getSendDanMuAPI(danMuTxt,uid), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String tag, BaseResponse entity) {
                ToastUtil.show(entity.getMessage());

                // The sent text is echoed back so the view can add it without reloading the list.
                presenter.addDanMuSuccess(danMuTxt);

            }

            @Override
            public void onSuccess(String tag, BaseResponse entity) {

            }

        });
    }

    @Override
    public void voicePlayNumCount(final String voiceID) {
        // A successful play count needs no action, and onFail only defers to the base behaviour.
        HttpHelper.getInstance().loadServer(getVoiceClickAPI(voiceID), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse entity) {

            }

            @Override
            public void onFail(Throwable throwable, String error) {
                super.onFail(throwable, error);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse data, BaseResponse baseResponse) {
                // The code is read from the parsed entity, not from baseResponse. For 30002 the
                // server message is shown and the voice ID is removed through the presenter.
                if (data.getCode() == 30002) {
                    ToastUtil.show(data.getMessage());
                    presenter.removeVoiceID(voiceID);
                }
            }
        });
    }

    private APIEntity getVoiceClickAPI(String voiceID) {
        APIEntity api = new APIEntity("service", "voice", "play", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("voice_id", voiceID);

        return api;
    }


    /**
     * This builder is public and static, unlike the others, so it can be built without a model
     * instance.
     */
    public static APIEntity getPraiseCardAPI(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "praise", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();

        param.put("uid_to", uid);

        return api;

    }

    /**
     * 发弹幕
     */
    private APIEntity getSendDanMuAPI(String danMuTxt, String uid) {
        APIEntity api = new APIEntity("service", "usercardComment", "send", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uid_to", uid);
        param.put("content", danMuTxt);

        return api;
    }

    /**
     * 获取弹幕列表
     */
    private APIEntity getDanMuListAPI(int page, String uid) {
        APIEntity api = new APIEntity("service", "usercardComment", "list", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uid_to", uid);
        // The page number is sent as a decimal string, e.g. 1 becomes "1".
        param.put("page",String.valueOf(page));

        return api;
    }

    /**
     * 设置弹幕开关状态
     */

    private APIEntity getSetDanMuOpenAPI(String flag) {
        // The action name "changCommentFlag" is sent exactly as written, so spelling it
        // differently would send a different action.
        APIEntity api = new APIEntity("service", "usercardComment", "changCommentFlag", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("flag", flag);

        return api;
    }


}
