/*
 * Presenter contract: getSortType asks the model for room types, and getSortTypeSuccess hands the
 * loaded list back toward the view.
 */
package com.syroria.app.activity.voiceRoom.create;

import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IVoiceRoomCreatePresenter extends IBasePresenter {

    void getSortType();

    void getSortTypeSuccess(List<VoiceRoomTypeEntity.DataBean.ListBean> list);

}
