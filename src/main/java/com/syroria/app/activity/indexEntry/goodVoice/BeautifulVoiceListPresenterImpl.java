/*
 * Presenter of the voice list screen, working as a pass-through between the view and
 * BeautifulVoiceListModelImpl. Requests from the view are forwarded unchanged to the model, and
 * each model result is forwarded unchanged to the view. This class keeps no fields of its own;
 * paging through getPage and setNext is inherited. getModel creates the model with this presenter,
 * which is how results find their way back.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.view.View;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class BeautifulVoiceListPresenterImpl extends BasePresenter<IBeautifulVoiceListView, IBeautifulVoiceListModel> implements IBeautifulVoiceListPresenter {
    public BeautifulVoiceListPresenterImpl(IBeautifulVoiceListView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // The fail show mode given to the base presenter is SHOW_NO_WIFI.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IBeautifulVoiceListModel getModel() {
        // Creates a new model bound to this presenter; the model calls back into it for every
        // result.
        return new BeautifulVoiceListModelImpl(this);
    }

    /**
     * Nothing loads automatically; the view drives loading through getBanner and
     * getBeautifulVoiceList.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getBannerSuccess(BannerEntity response) {
        baseView.getBannerSuccess(response);
    }

    @Override
    public void getBeautifulVoiceList(String typeID) {
        model.getBeautifulVoiceList(typeID);
    }

    @Override
    public void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> list) {
        baseView.getBeautifulVoiceListSuccess(list);
    }

    @Override
    public void lickVoice(String voiceId, View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder) {
        model.lickVoice(voiceId, itemView, position, bean, holder);
    }

    @Override
    public void lickVoiceSuccess(View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean, BeautifulVoiceListAdapter.ViewHolder holder) {
        baseView.lickVoiceSuccess(itemView, position, bean, holder);
    }

    @Override
    public void sendFlower(int flowerNum, String uidReceive, int position, View view) {
        model.sendFlower(flowerNum, uidReceive, position, view);
    }

    @Override
    public void sendFlowerSuccess(int position, View view, int flowerNum) {
        baseView.sendFlowerSuccess(position, view, flowerNum);
    }

    @Override
    public void sendFlowerToVoice(String uidReceive, int flowerNum, String voiceId, View view, int position) {
        model.sendFlowerToVoice(uidReceive, flowerNum, voiceId, view, position);
    }

    @Override
    public void voicePlayNumCount(String voiceId) {
        model.voicePlayNumCount(voiceId);
    }

    /**
     * Bridges the model's removeVoiceID to the view's removeVoiceId, whose name is cased
     * differently.
     */
    @Override
    public void removeVoiceID(String voiceId) {
        baseView.removeVoiceId(voiceId);
    }
}
