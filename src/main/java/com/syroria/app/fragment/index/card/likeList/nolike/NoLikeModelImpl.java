/*
 * Sends the two server requests behind this screen through HttpHelper and reports successes to the
 * presenter. getNoLikeList asks the usercard service's showLikeLog action for the presenter's
 * current page with flag "0". addFriend sends the like action for one uid. Both request maps start
 * from UserUtil.getUserMap(), and only success callbacks are handled here.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.CardLikeEntity;
import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class NoLikeModelImpl extends BaseModel<INoLikeListPresenter> implements INoLikeListModel {

    public NoLikeModelImpl(INoLikeListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getNoLikeList() {


        HttpHelper.getInstance().loadServer(getNoLikeListAPI(presenter.getPage()), presenter, new LoadListener<CardLikeListEntity>() {
            @Override
            public void onSuccess(String msg, CardLikeListEntity cardLikeEntity) {

                // setNext runs before the list is delivered, so the presenter knows whether more
                // pages exist by the time the view gets the rows.
                presenter.setNext(cardLikeEntity.getData().isHasNext());
                presenter.getNoLikeListSuccess(cardLikeEntity.getData().getList());
            }
        });
    }

    @Override
    public void addFriend(final String uid,final int position) {
        HttpHelper.getInstance().loadServer(getlikeUserApi(uid), presenter, new LoadListener<CardLikeEntity>() {
            @Override
            public void onSuccess(String msg, CardLikeEntity cardLikeEntity) {
                // uid and position are passed back unchanged so the view can find the row.
                presenter.addFriendSuccess(uid,position);
            }
        });
    }

    private APIEntity getlikeUserApi(String uid) {
        APIEntity api = new APIEntity("service", "usercard", "like", UserUtil.getUserMap());
        // String.valueOf turns a null uid into the text "null".
        api.getParam().put("uid_to", String.valueOf(uid));
        return api;
    }


    private APIEntity getNoLikeListAPI(int page) {
        APIEntity api = new APIEntity("service", "usercard", "showLikeLog", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("flag", "0");
        param.put("page",String.valueOf(page));
        return api;
    }

}
