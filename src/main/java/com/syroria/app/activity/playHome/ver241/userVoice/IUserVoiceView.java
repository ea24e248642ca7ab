/*
 * Declares the callbacks the user voice screen receives after a list load, like, flower gift or
 * friend request succeeds, plus removal of an entry by voice id.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.view.View;

import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IUserVoiceView extends IBaseView {
    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> beautifulVoiceEntities, String voiceId);

    void lickVoiceSuccess(View v, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    /**
     * Carries only the flower count and the row's view and position, not the voice id.
     */
    void sendFlowerSuccess(int flowerNumber, View v, int position);

    void removeVoiceID(String voiceId);

    void addFriendSuccess(String friendId);
}
