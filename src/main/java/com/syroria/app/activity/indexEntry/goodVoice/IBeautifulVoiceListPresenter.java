/*
 * Presenter contract of the voice list screen, in two halves. The view calls the request methods,
 * which mirror the model. The model calls the callbacks with its results, which mirror the view.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.view.View;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IBeautifulVoiceListPresenter extends IBasePresenter {
    void getBanner();

    void getBannerSuccess(BannerEntity response);

    void getBeautifulVoiceList(String labelID);

    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> list);

    void lickVoice(String voiceId, View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    void lickVoiceSuccess(View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    void sendFlower(int flowerNum, String uidReceive, int position, View view);

    void sendFlowerSuccess(int position, View view, int flowerNum);

    void sendFlowerToVoice(String uidReceive, int flowerNum, String voiceId, View view, int position);

    void voicePlayNumCount(String voiceId);

    /**
     * The model calls this when a request reports code 30002 for a voice. The implementation
     * forwards it to the view's removeVoiceId.
     */
    void removeVoiceID(String voiceId);
}
