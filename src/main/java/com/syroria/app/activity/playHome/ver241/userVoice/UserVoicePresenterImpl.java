/*
 * Sits between the user-voice screen and UserVoiceModelImpl. Request methods pass their arguments
 * unchanged to the model, and the model's success and removal callbacks pass theirs unchanged to
 * the view. No state is kept here beyond what BasePresenter holds, and a failed load uses the
 * no-network display mode.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.view.View;

import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class UserVoicePresenterImpl extends BasePresenter<IUserVoiceView, IUserVoiceModel> implements IUserVoicePresenter {

    public UserVoicePresenterImpl(IUserVoiceView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected IUserVoiceModel getModel() {
        // Returns a model built with this presenter, which is how the model's callbacks and its
        // getPage and setNext calls reach this instance.
        return new UserVoiceModelImpl(this);
    }

    @Override
    public void getBeautifulVoiceList(String userID) {
        model.getBeautifulVoiceList(userID);
    }

    /**
     * moreMark receives the total count from UserVoiceModelImpl, not a paging flag; paging state
     * travels through setNext instead.
     */
    @Override
    public void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> beautifulVoiceList, String moreMark) {
        baseView.getBeautifulVoiceListSuccess(beautifulVoiceList, moreMark);
    }

    @Override
    public void lickVoice(String id, View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean,
                          BeautifulVoiceListAdapter.ViewHolder holder) {
        model.lickVoice(id, itemView, position, bean, holder);
    }

    @Override
    public void lickVoiceSuccess(View itemView, int position, BeautifulVoiceEntity.DataBean.ListBean bean,
                                 BeautifulVoiceListAdapter.ViewHolder holder) {
        baseView.lickVoiceSuccess(itemView, position, bean, holder);
    }

    @Override
    public void sendFlowerToVoice(String uidReceive, int amount, String VoiceID, View item, int position) {
        model.sendFlowerToVoice(uidReceive, amount, VoiceID, item, position);
    }


    /**
     * The model calls this on code 30002 for the like, flower and play requests, so the view can
     * drop that voice.
     */
    @Override
    public void removeVoiceID(String voiceId) {
        baseView.removeVoiceID(voiceId);
    }

    @Override
    public void sendFlowerSuccess(int position, View item, int amount) {
        baseView.sendFlowerSuccess(position, item, amount);
    }

    @Override
    public void voicePlayNumCount(String voiceId) {
        model.voicePlayNumCount(voiceId);
    }

    @Override
    public void addFriend(String userID) {
        model.addFriend(userID);
    }

    @Override
    public void addFriendSuccess(String userID) {
        baseView.addFriendSuccess(userID);
    }

}
