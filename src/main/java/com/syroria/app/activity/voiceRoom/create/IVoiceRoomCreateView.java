/*
 * View contract for the create screen, which receives the loaded room-type list through
 * getSortTypeSuccess for display.
 */
package com.syroria.app.activity.voiceRoom.create;

import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IVoiceRoomCreateView extends IBaseView {

    void getSortTypeSuccess(List<VoiceRoomTypeEntity.DataBean.ListBean> list);
}
