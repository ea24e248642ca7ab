/*
 * Issues the voice room's server requests. Each method builds a request through APIManager, runs
 * it with HttpHelper.loadServer, and forwards the parsed entity to the matching success method of
 * the presenter. Only success is handled here; the presenter is also passed to loadServer. Apart
 * from getInfo and relateInfo, which take their ids as arguments, the methods read the current
 * tribe id from the VoiceRoomHelper singleton, so the room must be recorded there first.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

public class VoiceRoomModelImpl extends BaseModel<IVoiceRoomPresenter> implements IVoiceRoomModel {
    public VoiceRoomModelImpl(IVoiceRoomPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getInfo(String voice_id) {
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomInfo(voice_id), presenter, new LoadListener<VoiceRoomInfoEntity>() {

            @Override
            public void onSuccess(String tag, VoiceRoomInfoEntity object) {
                presenter.getInfoSuccess(object);
            }
        });
    }

    @Override
    public void sendChat(CustomIMTribeMsgEntity msgEntity) {
        // Assumes getInfoBean() already holds the loaded room; a null bean would throw here before
        // any request is made.
        String tribeId = VoiceRoomHelper.getHelper().getInfoBean().getTribe_id();
        // The whole message entity travels as one JSON string in the content parameter.
        String content=JsonParser.objectToString(msgEntity);
        LogUtil.i(TAG,"content:"+content);
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomSendChat(tribeId,content), presenter, new LoadListener<VoiceRoomSendChatEntity>() {

            @Override
            public void onSuccess(String tag, VoiceRoomSendChatEntity object) {
                presenter.sendChatSuccess(object);
            }
        });
    }

    @Override
    public void sendFlower(int friend_uid, String name) {
        String tribeId = VoiceRoomHelper.getHelper().getTribeId();
        HttpHelper.getInstance().loadServer(APIManager.sendFlowerFromVoiceRoom(tribeId, friend_uid, name), presenter, new LoadListener<BaseResponse>() {

            @Override
            public void onSuccess(final String tag, final BaseResponse response) {
                // The presenter is told only after the user info has been refreshed, and always
                // with the flower response rather than the user info. If the refresh doesn't
                // succeed, sendFlowerSuccess is not called.
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        presenter.sendFlowerSuccess(response);
                    }
                }, null);

            }
        });
    }

    @Override
    public void relateInfo(String tribeId) {
        // Unlike getShareMsg, this method takes its tribe id from the caller.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomRelateInfo(tribeId), presenter, new LoadListener<VoiceRoomRelateInfoEntity>() {

            @Override
            public void onSuccess(String tag, VoiceRoomRelateInfoEntity object) {
                presenter.relateInfoSuccess(object);
            }
        });
    }

    @Override
    public void getShareMsg() {
        String tribeId = VoiceRoomHelper.getHelper().getTribeId();
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomShareMsg(tribeId), presenter, new LoadListener<VoiceRoomShareEntity>() {

            @Override
            public void onSuccess(String tag, VoiceRoomShareEntity object) {
                presenter.getShareMsgSuccess(object);
            }
        });
    }


}
