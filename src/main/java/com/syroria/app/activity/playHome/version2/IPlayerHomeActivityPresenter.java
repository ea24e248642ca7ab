/*
 * Presenter contract for a player's home page. Each request method, such as addFriend or addDanMu,
 * has a matching Success method that PlayerHomeActivityModelImpl calls when its request completes.
 * showEmptyView and showSendDialog carry no data.
 */
package com.syroria.app.activity.playHome.version2;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPlayerHomeActivityPresenter extends IBasePresenter {

    void getPlayerData(String uid, String page);

    void getPlayerSuccess(PlayerHomeEntity playerEntity);

    void addFriend(String userID);

    void addFriendSuccess(String userID);

    void deleteFriend(String userId);

    void deleteFriendSuccess(String userId);

    void showEmptyView();

    void sendFlower(int amount, String userId);

    void sendFlowerSuccess();

    void addBlack(String userId);

    void addBlackSuccess();

    void praiseCard(String userId);

    void praiseCardSuccess();

    void getDanMuList(String userId);

    void getDanMuListSuccess(DanMuListEntity entity);

    void setDanMuOpen(final String open, List<DanMuListEntity.DataBean.ListBean> oldDataList);

    /**
     * PlayerHomeActivityModelImpl passes the flag from the server's reply here, not the value that
     * was requested, along with the list it was given.
     */
    void setDanMuOpenSuccess(String open, List<DanMuListEntity.DataBean.ListBean> oldDataList);

    void addDanMu(final String content, String uidTo);

    void addDanMuSuccess(String content);

    void showSendDialog();
}
