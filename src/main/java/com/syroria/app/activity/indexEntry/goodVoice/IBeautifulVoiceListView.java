/*
 * Callbacks the voice list screen receives from its presenter: one per successful request, plus
 * removeVoiceId for a voice the server flagged.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.view.View;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IBeautifulVoiceListView extends IBaseView {
    void getBannerSuccess(BannerEntity response);

    void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> list);

    void lickVoiceSuccess(View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder);

    void sendFlowerSuccess(int position, View view, int flowerNum);

    /**
     * Receives the id of the voice to drop from the shown list.
     */
    void removeVoiceId(String voiceId);
}
