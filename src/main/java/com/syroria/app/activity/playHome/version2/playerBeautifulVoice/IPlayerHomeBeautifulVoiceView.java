/*
 * Declares what the voice list screen must handle: a loaded page with its total, a successful like
 * or flower for a given row holder and position, and removal of a voice id.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IPlayerHomeBeautifulVoiceView extends IBaseView{
    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> lists, String total);

    void lickVoiceSuccess(PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void removeVoiceId(String voiceId);

    void sendFlowerSuccess(int sendNum, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);
}
