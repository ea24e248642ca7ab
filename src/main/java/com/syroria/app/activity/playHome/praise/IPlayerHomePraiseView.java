/*
 * View callbacks for a loaded praise page and for a successful praise of a list row.
 */
package com.syroria.app.activity.playHome.praise;

import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.view.IBaseView;

public interface IPlayerHomePraiseView extends IBaseView {
    void getCardPraiseListSuccess(PlayerHomePraiseEntity.DataBean data);
    void userPraiseSuccess(String uid, int position);
}
