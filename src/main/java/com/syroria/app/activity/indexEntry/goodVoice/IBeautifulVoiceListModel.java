/*
 * Requests the voice list model must serve. Each takes what the server needs, and the item actions
 * also take the view state to hand back unchanged on success.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.view.View;

import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.model.IBaseModel;

public interface IBeautifulVoiceListModel extends IBaseModel {
    void getBanner();

    void getBeautifulVoiceList(String labelID);

    void  lickVoice(String voiceId, View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder hodler);

    void sendFlower(int flowerNum, String uidReceive, int position, View view);

    void sendFlowerToVoice(String uidReceive, int flowerNum, String voiceId, View view, int position);

    void voicePlayNumCount(String voiceId);
}
