/*
 * Issues the voice-room list, room-entry check, password check and banner requests through
 * HttpHelper. Each result goes back to the presenter given at construction. Every call builds its
 * request from APIManager, and the results arrive in LoadListener callbacks that call the matching
 * presenter method.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class VoiceRoomListModelImpl extends BaseModel<IVoiceRoomListPresenter> implements IVoiceRoomListModel {


    public VoiceRoomListModelImpl(IVoiceRoomListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getList() {
        // The page number comes from the presenter, so the presenter decides which page is loaded.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomList(presenter.getPage()), presenter, new LoadListener<VoiceRoomEntity>() {
            @Override
            public void onSuccess(String msg, VoiceRoomEntity entity) {
                // The next-page flag is stored on the presenter before the list is passed on, so
                // it is already current when the list result is handled.
                presenter.setNext(entity.getData().has_next_page());
                presenter.getListSuccess(entity);
            }
        });
    }

    @Override
    public void getCheck(String roomId) {
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheck(roomId), presenter, new LoadListener<VoiceRoomCheckEntity>() {
            @Override
            public void onSuccess(String msg, VoiceRoomCheckEntity entity) {
                presenter.getCheckeSuccess(entity);
            }
        });
    }

    @Override
    public void getCheckPwd(String room_id, String password, final String isBan) {
        // isBan is not sent with the request; the callback holds it and hands it back unchanged
        // with the result.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheckPwd(room_id, password), presenter, new LoadListener<VoiceRoomCheckPwdEntity>() {
            @Override
            public void onSuccess(String msg, VoiceRoomCheckPwdEntity entity) {
                presenter.getCheckPwdSuccess(entity, isBan);
            }
        });
    }

    @Override
    public void getBanner() {
        // Unlike the other calls, this one passes null where the presenter goes. onSuccess does
        // nothing, and the banner reaches the presenter only through the presenterDestroy
        // override.
        HttpHelper.getInstance().loadServer(APIManager.getRoomVoiceListBanner(),  null,new LoadListener<BannerEntity>() {
            @Override
            public void onSuccess(String msg, BannerEntity entity) {
            }

            @Override
            protected void presenterDestroy(String msg, BannerEntity entity) {
                presenter.getBannerSuccess(entity);
            }

        });
    }
}
