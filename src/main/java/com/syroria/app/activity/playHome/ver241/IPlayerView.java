/*
 * Screen-side callbacks for the player home page. Each has the same name and parameters as a
 * callback in IPlayerPresenter, and they report the loaded profile, danmu results, flowers, friend
 * changes, praise, blacklist and danmu display changes.
 */
package com.syroria.app.activity.playHome.ver241;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IPlayerView extends IBaseView {

    void getPlayerSuccess(PlayerHomeEntity entity);

    void showEmptyView();

    void removeVoiceID(String id);

    void getDanMuListSuccess(DanMuListEntity entity);

    void addDanMuSuccess(String msg);

    void showSendFlower();

    void sendFlowerSuccess(int num);

    void addFriendSuccess(String uid);

    void deleteFriendSuccess(String uid);

    void praiseCardSuccess();

    void addBlackSuccess();

    void setDanMuOpenSuccess(String uid, List<DanMuListEntity.DataBean.ListBean> list);

}
