/*
 * Callbacks the list screen receives with each response; VoiceRoomFragment implements all four,
 * and getCheckPwdSuccess also carries back the isBan value given to the password check.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.view.IBaseView;

public interface IVoiceRoomListView extends IBaseView {
    void getListSuccess(VoiceRoomEntity bean);

    void getCheckSuccess(VoiceRoomCheckEntity bean);

    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity bean, String isBan);

    void getBannerSuccess(BannerEntity bannerEntity);
}
