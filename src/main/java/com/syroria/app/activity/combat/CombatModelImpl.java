/*
 * Builds the record-list request and passes it to HttpHelper together with the presenter and the
 * listener. The user's own records use the getRecord call; another user's records use othersRecord
 * with an extra uid_to parameter. The page number comes from the presenter each time.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class CombatModelImpl extends BaseModel<ICombatPresenter> implements ICombatModel {
    public CombatModelImpl(ICombatPresenter presenter) {
        super(presenter);
    }

    @Override  //CombatEntity
    public void combat(String uid, LoadListener loadListener) {
        APIEntity api;
        // A null uid, or a uid equal to the logged-in user's, selects the own-record request.
        if (uid == null || uid.equals(UserUtil.getUid())) {
            api = combat(presenter.getPage());
        } else {
            api = combatOther(uid, presenter.getPage());
        }
        HttpHelper.getInstance().loadServer(api, presenter, loadListener);
    }


    private APIEntity combat(int page) {
        // The request starts from the parameters returned by UserUtil.getUserMap(), and the page
        // is added as a decimal string.
        APIEntity api = new APIEntity("service", "game", "getRecord", UserUtil.getUserMap());
        api.getParam().put("page", "" + page);
        return api;
    }

    private APIEntity combatOther(String uid_to, int page) {
        APIEntity api = new APIEntity("service", "game", "othersRecord", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("page", "" + page);
        // uid_to names the user whose records are fetched.
        map.put("uid_to", uid_to);
        return api;
    }


}
