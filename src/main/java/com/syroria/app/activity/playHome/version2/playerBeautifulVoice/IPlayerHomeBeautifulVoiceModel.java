/*
 * Declares the data-side operations of the voice list: loading a page, liking a voice, sending
 * flowers by count or to a given url, and reporting a play count to a url.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import com.syroria.app.model.IBaseModel;

public interface IPlayerHomeBeautifulVoiceModel extends IBaseModel {
    void getBeautifulVoiceList(String page);

    void lickVoice(String voiceId, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void sendFlower(int sendNum, final String voiceId, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

    void sendFlowerToVoice(String url, int sendNum, final String voiceId, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder, int position);

    void voicePlayNumCount(String url);
}
