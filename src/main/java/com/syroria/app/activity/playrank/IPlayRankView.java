/*
 * View contract that receives the unwrapped ranking data, and a game's details together with the
 * flag that requested them.
 */
package com.syroria.app.activity.playrank;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.view.IBaseView;

public interface IPlayRankView extends IBaseView {

    void getPlayRankSuccess(PlayRankEntity.DataBean dataBean);

    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag);
}
