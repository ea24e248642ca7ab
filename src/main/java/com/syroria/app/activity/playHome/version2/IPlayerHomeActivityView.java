/*
 * Callbacks a player home screen implements to show results: the full home-page entity, friend and
 * blacklist changes, flower and praise confirmations, the danmu list and its on/off flag, a newly
 * added danmu, an empty page, and the send dialog.
 */
package com.syroria.app.activity.playHome.version2;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IPlayerHomeActivityView extends IBaseView {
    void getPlayerSuccess(PlayerHomeEntity playerEntity);

    void addFriendSuccess(String userID);

    void deleteFriendSuccess(String userId);

    void showEmptyView();

    void sendFlowerSuccess();

    void addBlackSuccess();

    void praiseCardSuccess();

    void getDanMuListSuccess(DanMuListEntity entity);

    void setDanMuOpenSuccess(String open, List<DanMuListEntity.DataBean.ListBean> oldDataList);

    void addDanMuSuccess(String content);

    void showSendDialog();
}
