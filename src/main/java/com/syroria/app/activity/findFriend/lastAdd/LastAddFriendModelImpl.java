/*
 * Model that requests one page of recently added friends from the server and passes the parsed
 * list to the presenter. The page number is read from the presenter at request time and sent as
 * the "page" parameter along with the logged-in user's parameters.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class LastAddFriendModelImpl extends BaseModel<ILastAddFriendPresenter> implements ILastAddFriendModel {

    public LastAddFriendModelImpl(ILastAddFriendPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getLastAddFriend() {
        HttpHelper.getInstance().loadServer(getLastAddApi(presenter.getPage()), presenter, new LoadListener<LastAddFriendEntity>() {
            @Override
            public void onSuccess(String action, LastAddFriendEntity lastAddFriendEntity) {
                // Only success is handled here; the list inside data is passed to the presenter
                // unchanged.
                presenter.getLastAddFriendSuccess(lastAddFriendEntity.getData().getList());
            }
        });
    }

    private APIEntity getLastAddApi(int page) {
        // The request targets service, dynamic, newFriends with UserUtil's user map; the page is
        // added as text, so page 2 is sent as "2".
        APIEntity api = new APIEntity("service", "dynamic", "newFriends", UserUtil.getUserMap());
        api.getParam().put("page", String.valueOf(page));
        return api;
    }
}
