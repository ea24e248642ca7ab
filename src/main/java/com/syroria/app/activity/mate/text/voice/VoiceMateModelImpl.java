/*
 * Sends the voice-match screen's server requests and hands the parsed results to the presenter.
 * Each public method builds an APIEntity from a service name, a module, an action and the current
 * user's map, adding any request-specific parameters. It then passes that entity to HttpHelper's
 * loadServer with the presenter and a LoadListener whose onSuccess forwards the result to a
 * presenter callback. evaluateUser is the one exception: it shows the server's message as a toast
 * instead.
 */
package com.syroria.app.activity.mate.text.voice;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class VoiceMateModelImpl extends BaseModel<IVoiceMatePresenter> implements IVoiceMateModel {
    public VoiceMateModelImpl(IVoiceMatePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getEvaluateLabel(final EvaluateDialog.LeaveType singleLeave) {
        // singleLeave is never sent; it is captured and handed back with the labels so the
        // presenter knows which leave case asked.
        HttpHelper.getInstance().loadServer(getEvaluateLabelAPI(), presenter, new LoadListener<EvaluateLabelEntity>() {
            @Override
            public void onSuccess(String message, EvaluateLabelEntity response) {
                presenter.getEvaluateLabelSuccess(singleLeave,response.getData());
            }
        });
    }

    @Override
    public void getPlayerInfo(String uid) {
        // Passes fixed arguments 1 and an empty string with uid; only response.getData() reaches
        // the presenter.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(uid,1,""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String message, PlayerHomeEntity response) {
                presenter.getPlayerSuccess(response.getData());
            }
            @Override
            public void onFail(Throwable ex, String message) {
                super.onFail(ex, message);
            }

            // Empty override, so this request takes no action of its own for responses routed to
            // otherStatus.
            @Override
            protected void otherStatus(String message, PlayerHomeEntity response, BaseResponse r) {

            }
        });
    }

    @Override
    public void evaluateUser(String uid, String labelId) {
        // No presenter callback follows an evaluation; the user sees only the server's message.
        HttpHelper.getInstance().loadServer(evaluateUserAPI(uid,labelId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String message, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }

            // The same toast runs on this path too, so the message shows whether onSuccess or
            // presenterDestroy is called.
            @Override
            protected void presenterDestroy(String message, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }
        });
    }


    /**
     * Public and static, unlike the other builders; it sends nothing beyond the user map.
     */
    public static APIEntity getBreakTopicAPI() {
        return new APIEntity(
                "service"
                , "operate"
                , "breakTopic", UserUtil.getUserMap());
    }

    @Override
    public void getBreakTopic() {
        HttpHelper.getInstance().loadServer(getBreakTopicAPI(), presenter, new LoadListener<BreakTopicEntity>() {
            @Override
            public void onSuccess(String message, BreakTopicEntity response) {
                presenter.getBreakTopicSuccess(response);
            }
        });
    }

    @Override
    public void mateAddFriend(String type, String uid) {
        HttpHelper.getInstance().loadServer(getMateAddAPI(type,uid), presenter, new LoadListener<MateAddFriendEntity>() {
            @Override
            public void onSuccess(String message, MateAddFriendEntity response) {
                presenter.mateAddFriendSuccess(response);
            }
        });
    }

    /**
     * Adds keys to the entity's parameter map; for example mateAddFriend("1", "42") sends
     * uid_to=42 and type=1.
     */
    private APIEntity getMateAddAPI(String type, String uid) {
        APIEntity entity = new APIEntity(
                "service"
                , "friendsMatch"
                , "addFriend", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("uid_to",uid);
        param.put("type",type);
        return entity;
    }


    /**
     * For example evaluateUser("42", "7") sends label_id=7 and uid_to=42 along with the user map.
     */
    private APIEntity evaluateUserAPI(String uid, String labelId) {
        APIEntity entity = new APIEntity(
                "service"
                , "operate"
                , "evaluate", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("label_id", labelId);
        param.put("uid_to", uid);
        return entity;
    }
    private APIEntity getEvaluateLabelAPI() {
        return new APIEntity(
                "service"
                , "operate"
                , "evaluateLabel", UserUtil.getUserMap());
    }
}
