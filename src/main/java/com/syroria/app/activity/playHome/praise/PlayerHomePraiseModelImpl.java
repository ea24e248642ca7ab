/*
 * Builds the praise-list and praise requests, sends them through HttpHelper and reports results to
 * the presenter. getCardPraise reads the page to fetch from the presenter and, on success, sets
 * the has-next flag before passing the data on. userPraise shows the server's message, then
 * reports the praised uid and row position back.
 */
package com.syroria.app.activity.playHome.praise;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class PlayerHomePraiseModelImpl extends BaseModel<IPlayerHomePraisePresenter> implements IPlayerHomePraiseModel {

    public PlayerHomePraiseModelImpl(IPlayerHomePraisePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getCardPraise() {
        HttpHelper.getInstance().loadServer(getCardPraiseAPI(presenter.getPage()), presenter, new LoadListener<PlayerHomePraiseEntity>() {
            @Override
            public void onSuccess(String data1, PlayerHomePraiseEntity data2) {
                // The flag is set before the data is delivered, so code reacting to the new list
                // already sees whether more pages exist.
                presenter.setNext(data2.getData().isHasNext());
                presenter.getCardPraiseListSuccess(data2.getData());
            }
        });
    }


    private APIEntity getCardPraiseAPI(int page) {
        // Each request starts from the user map from UserUtil and adds its own parameter; the page
        // number is sent as a string.
        APIEntity apiEntity = new APIEntity("service", "usercard", "praiselist", UserUtil.getUserMap());
        apiEntity.getParam().put("page", String.valueOf(page));
        return apiEntity;
    }


    @Override
    public void userPraise(final String uidTo, final int position) {
        HttpHelper.getInstance().loadServer(getPraiseCardAPI(uidTo), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String data1, BaseResponse data2) {
                ToastUtil.show(data2.getMessage());
                presenter.userPraiseSuccess(uidTo, position);
            }
        });
    }

    /**
     * Static, so the same praise request can be built without a model instance; the target user
     * goes in uid_to.
     */
    public static APIEntity getPraiseCardAPI(String uidTo) {
        APIEntity entity = new APIEntity("service", "usercard", "praise", UserUtil.getUserMap());
        entity.getParam().put("uid_to", uidTo);
        return entity;
    }


}
