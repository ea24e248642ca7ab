/*
 * Screen-side callbacks for the match-guide flow: each receives a result passed on by the
 * presenter, such as match data, counts, a buyStat uid, a coin-shortage message or the LoveLing
 * config outcome.
 */
package com.syroria.app.activity.mate.text;

import com.syroria.app.entity.MateCountEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.view.IBaseView;

public interface IMateGuideView extends IBaseView {
    void startMatchSuccess(String type, MateEntity.DataBean data);

    void cancelMatchSuccess();

    void getMateCountSuccess(MateCountEntity.DataBean bean);

    void buyStatSuccess(String type, String statUid);

    void showCoinLess(String coinLessMsg);

    void setLoveLingConfigSuccess(boolean isOpen, String message);
}
