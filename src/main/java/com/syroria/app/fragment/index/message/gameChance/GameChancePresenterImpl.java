/*
 * Relays between the activity and GameChanceModelImpl: requests go down to the model, and results
 * come back up to the view unchanged. addFriend reduces the entry to its uid before calling the
 * model. load is empty here, and fetching starts from getGameChance.
 */
package com.syroria.app.fragment.index.message.gameChance;

import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class GameChancePresenterImpl extends BasePresenter<IGameChanceView, IGameChanceModel> implements IGameChancePresenter{

    public GameChancePresenterImpl(IGameChanceView view) {
        super(view);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed loads use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IGameChanceModel getModel() {
        // Each presenter builds its own model and passes itself in, so the model's results come
        // back here.
        return new GameChanceModelImpl(this);
    }

    @Override
    public void getGameChance() {
        model.getGameChance();
    }

    @Override
    public void getGameChanceSuccess(GameChanceEntity.DataBean dataBean) {
        baseView.getGameChanceSuccess(dataBean);
    }

    @Override
    public void deleteItem(String id, int position) {
        model.deleteItem(id, position);
    }

    @Override
    public void deleteSuccess(int position) {
        baseView.deleteSuccess(position);
    }

    @Override
    public void addFriend(GameChanceEntity.DataBean.ListBean entity) {
        model.addFriend(entity.getUid());
    }

    @Override
    public void addFriendSuccess(String uid) {
        baseView.addFriendSuccess(uid);
    }
}
