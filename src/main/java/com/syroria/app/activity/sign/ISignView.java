/*
 * Lists the success callbacks the sign-in screen must handle, one per server request. Each one
 * receives only the data part of the response entity. getGameInfoSuccess also gets back the flag
 * that was requested.
 */
package com.syroria.app.activity.sign;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.view.IBaseView;

public interface ISignView extends IBaseView {
    void getSignDataSuccess(SignEntity.DataBean dataBean);

    void doSignSuccess(DoSignEntity.DataBean dataBean);

    void getPromotionListSuccess(MineMenuEntity.DataBean dataBean);

    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag);

    void getTaskInfoSuccess(TaskListEntity.DataBean dataBean);
}
