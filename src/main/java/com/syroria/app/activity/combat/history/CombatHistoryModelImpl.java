/*
 * Fetches one page of season history and feeds it to the presenter. getCombatHistory builds the
 * request for the presenter's current page and sends it through HttpHelper; on success it stores
 * the has-next flag on the presenter before passing the data on, so paging state is current when
 * the page is handled.
 */
package com.syroria.app.activity.combat.history;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class CombatHistoryModelImpl extends BaseModel<ICombatHistoryPresenter> implements ICombatHistoryModel {
    public CombatHistoryModelImpl(ICombatHistoryPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCombatHistory() {
        HttpHelper.getInstance().loadServer(combatHistoryAPI(presenter.getPage()), presenter, new LoadListener<ComBatHistoryEntity>() {
            @Override
            public void onSuccess(String tag, ComBatHistoryEntity data) {
                presenter.setNext(data.getData().isHas_next());
                presenter.getCombatHistorySuccess(data.getData());
            }
        });
    }


    private APIEntity combatHistoryAPI(int page) {
        APIEntity apiEntity = new APIEntity("service", "game", "lastRecord", UserUtil.getUserMap());
        // The page goes as a string parameter, e.g. page 2 becomes "2".
        apiEntity.getParam().put("page", page + "");
        return apiEntity;
    }


}
