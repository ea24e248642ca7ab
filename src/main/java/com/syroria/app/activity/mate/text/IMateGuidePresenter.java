/*
 * Each request the match-guide presenter forwards (start or cancel match, mate count, buyStat,
 * LoveLing config) is paired with a Success callback that carries its result back; showCoinLess
 * passes a coin-shortage message instead.
 */
package com.syroria.app.activity.mate.text;

import com.syroria.app.entity.MateCountEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IMateGuidePresenter extends IBasePresenter {
    void startMatch(String type);

    void startMatchSuccess(String type, MateEntity.DataBean bean);

    void cancelMatch(String type, String chanId);

    void cancelMatchSuccess();

    void getMateCount();

    void getMateCountSuccess(MateCountEntity.DataBean bean);

    void buyStat(String payType);

    void buyStatSuccess(String type, String statUid);

    void showCoinLess(String coinLessMsg);

    void setLoveLingConfig(boolean isOpen);

    void setLoveLingConfigSuccess(boolean isOpen, String message);

}
