/*
 * Requests the chat screen needs: the target's player data, one game's info, and the target's game
 * list.
 */
package com.syroria.app.im.acitivity.customChatting;

import com.syroria.app.model.IBaseModel;

public interface ICustomChattingModel extends IBaseModel {
    void getPlayerData(String targetId);

    void getGameInfo(String flag, String name);

    void getGameListInfo(String targetId);
}
