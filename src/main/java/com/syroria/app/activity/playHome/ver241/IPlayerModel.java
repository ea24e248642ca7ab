/*
 * Declares the data operations behind the player home page, each keyed by a user or item id
 * string. They cover loading the profile and danmu list, counting a voice play, posting danmu,
 * sending flowers, adding and removing friends, praising a card, blacklisting, and switching danmu
 * display for a list.
 */
package com.syroria.app.activity.playHome.ver241;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.model.IBaseModel;

import java.util.List;

public interface IPlayerModel extends IBaseModel {

    /**
     * 获取玩家主页信息
     *
     * @param uid
     */
    void getPlayerInfo(String uid);

    /**
     * 增加语音播放次数
     *
     * @param voiceId
     */
    void voicePlayNumCount(String voiceId);

    /**
     * 获取弹幕列表
     *
     * @param uid
     */
    void getDanMuList(String uid);

    void addDanMu(String uid, String msg);

    void sendFlower(int num, String uid);

    void addFriend(String uid);

    void deleteFriend(String uid);

    void praiseCard(String playerId);

    void addBlack(String uid);

    void setDanMuOpen(String uid, List<DanMuListEntity.DataBean.ListBean> list);
}
