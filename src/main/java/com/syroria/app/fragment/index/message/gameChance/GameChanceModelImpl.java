/*
 * Sends the three server requests for this screen through HttpHelper and reports each success to
 * the presenter. Each request is an APIEntity built on the user parameter map, with the page
 * number or entry id added. The presenter is also passed to loadServer along with the listener.
 */
package com.syroria.app.fragment.index.message.gameChance;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class GameChanceModelImpl extends BaseModel<IGameChancePresenter> implements IGameChanceModel{

    public GameChanceModelImpl(IGameChancePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getGameChance() {
        // The page is read at call time, so the presenter's current page decides which page is
        // fetched.
        APIEntity encounter = getGameChanceAPI(presenter.getPage());
        HttpHelper.getInstance().loadServer(encounter, presenter, new LoadListener<GameChanceEntity>() {
            @Override
            public void onSuccess(String tag, GameChanceEntity data) {
                // hasNext is stored before the data is passed on, so code run from
                // getGameChanceSuccess sees this page's value.
                presenter.setNext(data.getData().isHasNext());
                presenter.getGameChanceSuccess(data.getData());
            }
        });
    }

    @Override
    public void deleteItem(String id, final int position) {
        HttpHelper.getInstance().loadServer(getDeleteGameChanceItemAPI(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.deleteSuccess(position);
            }
        });
    }

    @Override
    public void addFriend(final String uid) {
        // Sends the uid with an empty second argument and returns the same uid on success.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse data) {
                presenter.addFriendSuccess(uid);
            }
        });
    }

    private APIEntity getGameChanceAPI(int page){
        APIEntity encounter = new APIEntity("service", "game", "encounter", UserUtil.getUserMap());
        encounter.getParam(). put("page", String.valueOf(page));
        return encounter;
    }

    /**
     * Static and public, and needs only the entry id, unlike the page request, which reads the
     * presenter.
     */
    public static APIEntity getDeleteGameChanceItemAPI(String id){
        APIEntity encounterDelete = new APIEntity("service", "game", "encounterdelete", UserUtil.getUserMap());
        encounterDelete.getParam().put("id", id);
        return encounterDelete;
    }
}
