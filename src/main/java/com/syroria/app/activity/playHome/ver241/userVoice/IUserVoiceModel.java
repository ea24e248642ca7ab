/*
 * Declares the data-side contract for the user voice screen: loading a voice list, liking, giving
 * flowers, counting plays and adding friends. Each method returns void, so its results must reach
 * callers by some other path.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.view.View;

import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.model.IBaseModel;

public interface IUserVoiceModel extends IBaseModel {

    //热门声音列表
    void getBeautifulVoiceList( String userId);

    //点赞
    void lickVoice( String voiceId, View v, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    //花花赠送给声音
    void sendFlowerToVoice( String userId, int flowerNumber, String voiceId, View v, int position);

    //声音播放数+1
    void voicePlayNumCount( String voiceId);

    //加为好友
    void addFriend(String friendId);
}
