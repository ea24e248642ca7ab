/*
 * Sits between the player home view and its model. Request methods such as getPlayerData,
 * addFriend, sendFlower and addDanMu pass their arguments straight to the model. The matching
 * success methods pass results straight to the view. Nothing is checked or changed in between. The
 * model is built with this presenter, which gives it a way back to those success methods, and the
 * model and baseView fields are inherited from BasePresenter.
 */
package com.syroria.app.activity.playHome.version2;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class PlayerHomeActivityPresenterImpl extends BasePresenter<IPlayerHomeActivityView, IPlayerHomeActivityModel> implements IPlayerHomeActivityPresenter {
    public PlayerHomeActivityPresenterImpl(IPlayerHomeActivityView baseView) {
        super(baseView);
    }

    @Override
    protected IPlayerHomeActivityModel getModel() {
        // Each call builds a new model that holds this presenter. The request methods below read
        // the inherited model field, so that field must hold a model before any of them is called.
        return new PlayerHomeActivityModelImpl(this);
    }

    @Override
    protected void load() {
        // Only switches frame loading on; no data request starts here.
        setFrameLoading(true);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    public void getPlayerData(String uid, String type) {
        // type is passed through as given, with no check or default applied.
        model.getPlayerData(uid,type);
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity entity) {
        baseView.getPlayerSuccess(entity);
    }


    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void deleteFriend(String uid) {
        model.deleteFriend(uid);
    }

    @Override
    public void deleteFriendSuccess(String sUid) {
        baseView.deleteFriendSuccess(sUid);
    }

    @Override
    public void addFriendSuccess(String sUid) {
        baseView.addFriendSuccess(sUid);
    }

    @Override
    public void showEmptyView() {
       baseView.showEmptyView();
    }

    @Override
    public void showSendDialog() {
        baseView.showSendDialog();
    }


    @Override
    public void sendFlower(int num, String toUid) {
        model.sendFlower(num,toUid);
    }

    @Override
    public void sendFlowerSuccess() {
       baseView.sendFlowerSuccess();
    }


    @Override
    public void addBlack(String uid) {
        model.addBlack(uid);
    }

    @Override
    public void addBlackSuccess() {
        baseView.addBlackSuccess();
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
    public void setDanMuOpen(String uid, List<DanMuListEntity.DataBean.ListBean> list) {
      // uid and list go to the model unchanged, and setDanMuOpenSuccess hands the same pair back
      // to the view.
      model.setDanMuOpen(uid, list);
    }

    @Override
    public void setDanMuOpenSuccess(String uid, List<DanMuListEntity.DataBean.ListBean> list) {
        baseView.setDanMuOpenSuccess(uid, list);
    }

    @Override
    public void addDanMu(String uid, String content) {
        model.addDanMu(uid, content);
    }

    @Override
    public void addDanMuSuccess(String content) {
        baseView.addDanMuSuccess(content);
    }
}
