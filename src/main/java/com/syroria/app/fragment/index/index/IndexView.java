/*
 * Declares the callbacks through which the index screen receives results: a success method for
 * most requests made by IndexModelImpl, plus removeVoiceId for dropping a voice. Several carry
 * back the view, position or count the request started with, so the matching list row can be
 * updated.
 */
package com.syroria.app.fragment.index.index;

import android.view.View;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.view.IBaseView;

public interface IndexView extends IBaseView {
    void getIndexListSuccess(NewIndexEntity entity);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position, int type);

    void getBannerSuccess(BannerEntity entity);

    void lickVoiceSuccess(View view, int position);

    void sendFlowerSuccess(int position, View pm, int count);

    /**
     * Called when the server answers a voice action with status 30002.
     */
    void removeVoiceId(String id);

    void getVoiceRoomListSuccess(VoiceRoomEntity entity);

    void getCheckSuccess(VoiceRoomCheckEntity entity);

    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity);
}
