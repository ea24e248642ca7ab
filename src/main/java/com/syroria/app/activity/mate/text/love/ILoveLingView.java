/*
 * Lets the presenter hand a confirmed match to the screen, with its type, the matched entry and
 * the server response.
 */
package com.syroria.app.activity.mate.text.love;

import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.view.IBaseView;

public interface ILoveLingView extends IBaseView {
    void matchLoveConfirmSuccess(String type,MateEntity.DataBean bean,LoveLingMatchEntity response);
}
