/*
 * Fetches the room-type list for the create screen. getSortType sends the request built by
 * getSortTypeAPi through HttpHelper, and on success passes the response's list to the presenter,
 * which forwards it to the view.
 */
package com.syroria.app.activity.voiceRoom.create;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class VoiceRoomCreateModelImpl extends BaseModel<IVoiceRoomCreatePresenter> implements IVoiceRoomCreateModel{
    public VoiceRoomCreateModelImpl(IVoiceRoomCreatePresenter iPresenter) {
        super(iPresenter);
    }

    @Override
    public void getSortType() {
        HttpHelper.getInstance().loadServer(getSortTypeAPi(), presenter,
                new LoadListener<VoiceRoomTypeEntity>() {
                    @Override
                    public void onSuccess(String code, VoiceRoomTypeEntity response) {
                        presenter.getSortTypeSuccess(response.getData().getList());
                    }
                });
    }

    private APIEntity getSortTypeAPi() {
        // The request carries the user map from UserUtil along with three fixed strings.
        return new APIEntity("service", "mytribe", "coverList", UserUtil.getUserMap());
    }
}
