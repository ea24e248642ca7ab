/*
 * Builds the request for one page of match records and sends it through HttpHelper together with
 * the presenter and listener. The page number is read from the presenter at call time, so the
 * presenter's page must be set before combat is called.
 */
package com.syroria.app.activity.combat.season;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class CombatSeasonModelImpl extends BaseModel<ICombatSeasonPresenter>
        implements ICombatSeasonModel {

    public CombatSeasonModelImpl(ICombatSeasonPresenter presenter) {
        super(presenter);
    }

    @Override
    public void combat(String uid, LoadListener listener) {
        APIEntity entity;

        // A uid that is non-empty and not the signed-in user's requests othersRecord with uid_to.
        // A null or empty uid, or the user's own uid, requests getRecord.
        if (uid != null && !uid.equals("") && !uid.equals(UserUtil.getUid())) {
            // 他人
            entity = combatOther(uid, presenter.getPage());
        } else {
            // 自己
            entity = combat(presenter.getPage());
        }

        HttpHelper.getInstance().loadServer(entity, presenter, listener);
    }

    /**
     * 他人对战记录
     */
    private APIEntity combatOther(String uId, int page) {
        APIEntity entity = new APIEntity("service", "game", "othersRecord", UserUtil.getUserMap());
        HashMap param = entity.getParam();
        // The page is sent as a decimal string; for example, page 2 becomes "2".
        param.put("page", page + "");
        param.put("uid_to", uId);
        return entity;
    }

    /**
     * 自己对战记录
     */
    private APIEntity combat(int page) {
        APIEntity entity = new APIEntity("service", "game", "getRecord", UserUtil.getUserMap());
        entity.getParam().put("page", page + "");
        return entity;
    }

}
