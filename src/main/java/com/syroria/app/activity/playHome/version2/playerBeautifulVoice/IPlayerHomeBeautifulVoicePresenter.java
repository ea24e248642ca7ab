/*
 * Declares the presenter between the voice list screen and its data layer. Its request methods
 * mirror the model's: page load, like, flower sending and play counting. Matching Success and
 * remove callbacks carry results back. The row ViewHolder and position travel through the like and
 * flower calls, so the success callback can update that same row.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPlayerHomeBeautifulVoicePresenter extends IBasePresenter{
    void getBeautifulVoiceList(String page);

    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> list, String total);

    void lickVoice(String voiceId, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void lickVoiceSuccess(PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void removeVoiceID(String voiceId);

    void sendFlower(int sendNum, final String voiceId, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

    void sendFlowerSuccess(int sendNum, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void sendFlowerToVoice(String url, int sendNum, final String voiceId, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void voicePlayNumCount(String url);
}
