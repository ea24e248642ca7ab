/*
 * Declares the data requests the index screen makes: listings, banners, game pages, voice rooms,
 * sendFlowerToVoice, lickVoice, room checks and play counts. Each method returns void, so results
 * must come back by another path.
 */
package com.syroria.app.fragment.index.index;

import android.view.View;

import com.syroria.app.model.IBaseModel;

public interface IndexModel extends IBaseModel {
    void getIndexList();
    void getBanner();
    void getGameInfo(String language, int pageNum, int pageSize);
    void getVoiceRoomList();
    void sendFlowerToVoice(String voiceId, int flowerNum, String otherId, View view, int position);
    void lickVoice(String id,View view, int position);

    void getCheckPwd(String password , String roomId);
    void getCheck(String room_id);

    void voicePlayNumCount(String id);
}
