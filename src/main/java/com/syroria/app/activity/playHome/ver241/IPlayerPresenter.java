/*
 * Sits between IPlayerModel and IPlayerView. Each request method here has the same name and
 * parameter types as an IPlayerModel method. Every other method, meaning the success callbacks
 * plus showEmptyView, showSendFlower and removeVoiceID, has the same name and parameters as an
 * IPlayerView method, so results pass from the model to the screen through this contract.
 */
package com.syroria.app.activity.playHome.ver241;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPlayerPresenter extends IBasePresenter {

    void getPlayerInfo(String uid);

    void getPlayerSuccess(PlayerHomeEntity entity);

    void showEmptyView();

    void voicePlayNumCount(String voiceId);

    void removeVoiceID(String id);

    void addDanMu(String uid, String msg);

    void getDanMuList(String uid);

    void getDanMuListSuccess(DanMuListEntity entity);

    void addDanMuSuccess(String msg);

    void showSendFlower();

    void sendFlower(int num, String uid);

    void sendFlowerSuccess(int num);

    void addFriend(String uid);

    void addFriendSuccess(String uid);

    void deleteFriend(String uid);

    void deleteFriendSuccess(String uid);

    void praiseCard(String uid);

    void praiseCardSuccess();

    void addBlack(String uid);

    void addBlackSuccess();

    void setDanMuOpen(String uid, List<DanMuListEntity.DataBean.ListBean> list);

    void setDanMuOpenSuccess(String uid, List<DanMuListEntity.DataBean.ListBean> list);

}
