/*
 * Presenter for the player home screen. It relays each user action from the view to the model and
 * each model result back to the view, one method to one method, with no logic of its own. baseView
 * and model come from BasePresenter, and getModel supplies a PlayerModelImpl bound to this
 * presenter, so model callbacks return here. The class also picks the no-network failure display
 * and turns on frame loading when loading starts.
 */
package com.syroria.app.activity.playHome.ver241;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

/**
 * Name:         PlayerPresenterImpl
 * 文件描述：      角色相关的Presenter 层(关于角色的信息都在这里)
 */

public class PlayerPresenterImpl extends BasePresenter<IPlayerView, IPlayerModel> implements IPlayerPresenter {
    public PlayerPresenterImpl(IPlayerView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Tells the base class to use the no-network display when a request fails.
        return ViewConfig.Model.SHOW_NO_WIFI;

    }

    @Override
    protected void load() {
        setFrameLoading(true);
    }

    @Override
    protected IPlayerModel getModel() {
        // Passing this gives the model the presenter it reports results to.
        return new PlayerModelImpl(this);
    }

    /**
     * 获得用户信息
     */
    @Override
    public void getPlayerInfo(String uid) {
        model.getPlayerInfo(uid);
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity data) {
        baseView.getPlayerSuccess(data);
    }

    @Override
    public void showEmptyView() {
        baseView.showEmptyView();
    }

    @Override
    public void praiseCard(String uid) {
        model.praiseCard(uid);
    }

    @Override
    public void praiseCardSuccess() {
        baseView.praiseCardSuccess();
    }

    @Override
    public void getDanMuList(String uid) {
        model.getDanMuList(uid);
    }

    @Override
    public void getDanMuListSuccess(DanMuListEntity entity) {
        baseView.getDanMuListSuccess(entity);
    }

    @Override
    public void setDanMuOpen(String flag, List<DanMuListEntity.DataBean.ListBean> data) {
        model.setDanMuOpen(flag, data);
    }

    @Override
    public void setDanMuOpenSuccess(String flag, List<DanMuListEntity.DataBean.ListBean> data) {
        baseView.setDanMuOpenSuccess(flag, data);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }

    @Override
    public void sendFlower(int value, String uid) {
        model.sendFlower(value, uid);
    }

    @Override
    public void sendFlowerSuccess(int value) {
        baseView.sendFlowerSuccess(value);
    }

    @Override
    public void showSendFlower() {
        // The only view-bound call here with no matching model request; it just asks the view to
        // show the flower-sending UI.
        baseView.showSendFlower();
    }

    @Override
    public void addBlack(String uid) {
        model.addBlack(uid);
    }

    @Override
    public void deleteFriend(String uid) {
        model.deleteFriend(uid);
    }

    @Override
    public void addBlackSuccess() {
        baseView.addBlackSuccess();
    }

    @Override
    public void deleteFriendSuccess(String uid) {
        baseView.deleteFriendSuccess(uid);
    }

    @Override
    public void addDanMu(String danMuTxt, String uid) {
        model.addDanMu(danMuTxt, uid);
    }

    @Override
    public void addDanMuSuccess(String danMuTxt) {
        baseView.addDanMuSuccess(danMuTxt);
    }

    @Override
    public void voicePlayNumCount(String voiceID) {
        model.voicePlayNumCount(voiceID);
    }

    @Override
    public void removeVoiceID(String voiceID) {
        // Called by the model after status code 30002, so the view can drop the voice entry.
        baseView.removeVoiceID(voiceID);
    }

}
