package com.syroria.app.activity.playHome.version2;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.model.IBaseModel;

import java.util.List;

/**
 * Network calls for a player's home page. In PlayerHomeActivityModelImpl, the second argument of
 * getPlayerData is sent as a type, and the page number comes from the presenter.
 */
public interface IPlayerHomeActivityModel extends IBaseModel {
    /**
     * @param uid 要获取的主页的 id
     */
    void getPlayerData(String uid, String page);

    /**
     * 添加好友
     *
     * @param userID 需要添加好友的 uid
     */
    void addFriend(String userID);

    /**
     * 删除好友
     *
     * @param userId 需要删除的 id
     */
    void deleteFriend(String userId);

    /**
     * 送花
     *
     * @param amount 数量
     * @param userId 收花人id
     */
    void sendFlower(int amount, String userId);

    /**
     * 拉黑
     *
     * @param userId 友的ID
     */
    void addBlack(String userId);

    /**
     * 赞卡片
     *
     * @param userId 收赞人 id
     */
    void praiseCard(String userId);

    /**
     * 获取弹幕列表
     *
     * @param userId 相应用户的 id
     */
    void getDanMuList(String userId);

    /**
     * 设置弹幕开关
     *
     * @param open        开关
     * @param newDataList 弹幕列表
     */
    void setDanMuOpen(final String open, List<DanMuListEntity.DataBean.ListBean> newDataList);

    /**
     * 添加弹幕
     *
     * @param content 弹幕内容
     * @param uidTo   弹幕主人的 uid
     */
    void addDanMu(final String content, String uidTo);
}
