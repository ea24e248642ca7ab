/*
 * Pairs the voice model and view contracts. Its request methods share names with the model's,
 * while its success methods and removeVoiceID match the view's callbacks, so results can be passed
 * on to the screen.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.view.View;

import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IUserVoicePresenter extends IBasePresenter {
    void getBeautifulVoiceList(String userId);

    void lickVoice(String userId, View v, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    /**
     * The first string is named voiceId and the third userId, the reverse of the model's
     * sendFlowerToVoice, so check which value sits in which position.
     */
    void sendFlowerToVoice(String voiceId, int flowerNumber, String userId, View v, int position);

    void voicePlayNumCount(String voiceId);

    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> beautifulEntities, String voiceId);

    void lickVoiceSuccess(View v, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    void sendFlowerSuccess(int flowerNumber, View v, int position);

    void removeVoiceID(String voiceId);

    void addFriend(String friendId);

    void addFriendSuccess( String friendId);
}
