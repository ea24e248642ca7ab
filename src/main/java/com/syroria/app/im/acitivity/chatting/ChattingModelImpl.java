/*
 * Sends the chat screen's server requests and reports the results back to the presenter. Each
 * public method gets an APIEntity, either from APIManager or from one of the request builders at
 * the bottom. It hands that entity to HttpHelper.loadServer together with an anonymous
 * LoadListener. The listener then turns the parsed response into a presenter callback, a toast or
 * an EventBus event. The class keeps no state of its own beyond the inherited presenter, so the
 * calls are independent. Results arrive through callbacks, not return values.
 */
package com.syroria.app.im.acitivity.chatting;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.FastReplyEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.index.message.gameChance.GameChanceModelImpl;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.Message;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ChattingModelImpl extends BaseModel<IChattingPresenter> implements IChattingModel {

    public ChattingModelImpl(IChattingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerData(String uid) {
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(uid, 1, ""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String tag, PlayerHomeEntity entity) {
                presenter.getPlayerSuccess(entity.getData());
            }

            @Override
            protected void otherStatus(String tag, PlayerHomeEntity entity, BaseResponse response) {
                // Only a response with code 10098 that reaches otherStatus shows the empty state.
                // Any other code that arrives here is dropped, because this override neither calls
                // super nor handles it.
                if (entity.getCode() == 10098) {
                    presenter.showEmpty();
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                // super.onFail runs first, so the listener's default failure handling still
                // happens before the presenter is told.
                super.onFail(e, tag);
                presenter.onFail();
            }
        });
    }

    @Override
    public void addFriend(String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
               presenter.addFriendSuccess();
            }
        });
    }

    @Override
    public void addBlack(String uid) {
        // The click is recorded before the request is sent, so it is counted even when the
        // blacklist call fails.
        UmengUtil.IMBlackClick();
        HttpHelper.getInstance().loadServer(APIManager.addBlackList(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // The server's own message is shown as a toast before the presenter is notified.
                ToastUtil.show(response.getMessage());
                presenter.addBlackSuccess();
            }
        });
    }

    @Override
    public void addFamiliarity(String uid) {
        // The onSuccess body is empty, so the presenter never hears back from this call.
        HttpHelper.getInstance().loadServer(getAddFamiliarity(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {

            }
        });
    }

    @Override
    public void getFastReply(String uid, String senderUid,String flag) {
        HttpHelper.getInstance().loadServer(getFastReplyAPi(uid,senderUid,flag), presenter, new LoadListener<FastReplyEntity>() {
            @Override
            public void onSuccess(String tag, FastReplyEntity entity) {
                // The list is read from data.list. The three fast-reply methods share this same
                // presenter callback, so the receiver cannot tell which request produced the list.
                presenter.getFastReplySuceess(entity.getData().getList());
            }
        });
    }

    @Override
    public void deleteGameChance(String id) {
        // The request is sent with a null presenter. The delete_game_chance event carrying the id
        // is posted only from the presenterDestroy hook, and the empty onSuccess posts nothing.
        HttpHelper.getInstance().loadServer(GameChanceModelImpl.getDeleteGameChanceItemAPI(id), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String tag, BaseResponse response) {
                super.presenterDestroy(tag, response);
                BaseEvent event = new BaseEvent("delete_game_chance");
                event.setValue(id);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(String tag, BaseResponse response) {

            }
        });
    }

    @Override
    public void mateAddFriend(String type, String uid) {
        HttpHelper.getInstance().loadServer(getMateAddAPI(type,uid), presenter, new LoadListener<MateAddFriendEntity>() {
            @Override
            public void onSuccess(String tag, MateAddFriendEntity entity) {
                presenter.mateAddFriendSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getEvaluateLabel(EvaluateDialog.LeaveType type) {
        HttpHelper.getInstance().loadServer(getEvaluateLabelAPI(), presenter, new LoadListener<EvaluateLabelEntity>() {
            @Override
            public void onSuccess(String tag, EvaluateLabelEntity entity) {
                // The leave type given to the call is captured by the listener and handed back
                // unchanged with the labels.
                presenter.getEvaluateLabelSuccess(type,entity.getData());
            }
        });
    }

    @Override
    public void evaluateUser(String uid, String labelId) {
        HttpHelper.getInstance().loadServer(evaluateUserAPI(uid,labelId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }

            // Both onSuccess and presenterDestroy show the server message, so the toast appears
            // whichever of the two hooks the listener calls.
            @Override
            protected void presenterDestroy(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void getBreakTopic(Message message, int position) {
        HttpHelper.getInstance().loadServer(getBreakTopicAPI(), presenter, new LoadListener<BreakTopicEntity>() {
            @Override
            public void onSuccess(String tag, BreakTopicEntity entity) {
                // Only the response tag is passed on; the parsed BreakTopicEntity is not. The
                // message and position captured from the call are returned exactly as given.
                presenter.getBreakTopicSuccess(tag, message, position);
            }
        });
    }

    @Override
    public void getMatingFastReply() {
        HttpHelper.getInstance().loadServer(getMatingFastReplyAPI(), presenter, new LoadListener<FastReplyEntity>() {
            @Override
            public void onSuccess(String tag, FastReplyEntity entity) {
                presenter.getFastReplySuceess(entity.getData().getList());
            }
        });
    }

    @Override
    public void getSayHelloFastReply() {
        HttpHelper.getInstance().loadServer(getSayHelloFastReplyAPI(), presenter, new LoadListener<FastReplyEntity>() {
            @Override
            public void onSuccess(String tag, FastReplyEntity entity) {
                presenter.getFastReplySuceess(entity.getData().getList());
            }
        });
    }

    @Override
    public void deleteFriend(final String friend_uid) {
        HttpHelper.getInstance().loadServer(APIManager.deleteFriend(friend_uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // friend_uid is handed to deleteFriendSuccess after the server message has been
                // shown as a toast.
                presenter.deleteFriendSuccess(friend_uid);
            }
        });
    }

    /**
     * Public and static, so the request can be built without a model instance. The type parameter
     * is fixed at "1".
     */
    public static APIEntity getSayHelloFastReplyAPI() {
        APIEntity entity = new APIEntity("service","openIm","sayHello", UserUtil.getUserMap());
        entity.getParam().put("type", 1 + "");
        return entity;
    }

    /**
     * Public and static, and it carries only the user map with no extra parameters.
     */
    public static APIEntity getMatingFastReplyAPI() {
        return new APIEntity("service","operate","quickChat",UserUtil.getUserMap());
    }

    /**
     * Adds label_id and uid_to to the map returned by getParam, on top of the user map.
     */
    private APIEntity evaluateUserAPI(String uid, String labelId) {
        APIEntity entity = new APIEntity("service","operate","evaluate",UserUtil.getUserMap());
        HashMap<String,String> param = entity.getParam();
        param.put("label_id",labelId);
        param.put("uid_to",uid);
        return entity;
    }

    public static APIEntity getBreakTopicAPI() {
        APIEntity entity = new APIEntity("service","operate","breakTopic",UserUtil.getUserMap());
        return entity;
    }

    private APIEntity getEvaluateLabelAPI() {
        APIEntity entity = new APIEntity("service","operate","evaluateLabel",UserUtil.getUserMap());
        return entity;
    }

    /**
     * The type is chosen by a fixed order of precedence. A flag of "1" gives 3; otherwise a sender
     * equal to the logged-in uid gives 2; otherwise it is 1. For example, flag null with senderUid
     * equal to UserUtil.getUid() sends type "2". A flag of "0" with another sender sends "1".
     */
    private APIEntity getFastReplyAPi(String uid,String senderUid,String flag) {
        APIEntity entity = new APIEntity("service","openIm","quickReplay",UserUtil.getUserMap());
        HashMap<String,String> param = entity.getParam();
        // flag is checked for null but senderUid is not, so senderUid must be non-null whenever
        // flag is not "1".
        if (flag != null && flag.equals("1")) {
            param.put("type",3 + "");
        } else if (senderUid.equals(UserUtil.getUid())) {
            param.put("type",2 + "");
        } else {
            param.put("type",1 + "");
        }
        param.put("uid_to",uid);
        return entity;
    }

    private APIEntity getAddFamiliarity(String uid) {
        APIEntity entity = new APIEntity("service","operate","addIntimacy",UserUtil.getUserMap());
        HashMap<String,String> param = entity.getParam();
        param.put("uid_to",uid);
        // The increase is fixed at "10" on every call; callers cannot choose the amount.
        param.put("num", "10");
        return entity;
    }

    private APIEntity getMateAddAPI(String type, String uid) {
        APIEntity entity = new APIEntity("service","friendsMatch","addFriend",UserUtil.getUserMap());
        HashMap<String,String> param = entity.getParam();
        param.put("uid_to", uid);
        // The caller's type is passed through to the server unchanged.
        param.put("type",type);
        return entity;
    }
}
