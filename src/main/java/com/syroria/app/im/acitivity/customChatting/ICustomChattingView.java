/*
 * Results the presenter delivers to the chat screen: the player data, a load failure, a missing
 * user, game info for launching, and the game list for the dialog.
 */
package com.syroria.app.im.acitivity.customChatting;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

public interface ICustomChattingView extends IBaseView {
    void getPlayerSuccess(PlayerHomeEntity.DataBean data);

    void onFail();

    void getGameInfoSuccess(GameInfoEntity object, String flag, String name);

    void getGameListInfoSuccess(IMGameListEntity.DataBean data);

    void showEmpty();
}
