/*
 * Presenter for the record screen. getModel supplies a CombatModelImpl built with this presenter,
 * so the model can read the page number from it. combat(uid) asks the model to load records, and
 * on success passes the entity's data to the view's updateData. Load failures use the SHOW_NO_WIFI
 * display mode.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.listener.LoadListener;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CombatPresenterImpl  extends BasePresenter<ICombatView, ICombatModel> implements ICombatPresenter {
    public CombatPresenterImpl(ICombatView view) {
        super(view);
    }

    @Override
    protected ICombatModel getModel() {
        // Passes itself so the model can call getPage and use the presenter for the HTTP load.
        return new CombatModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    public void combat(String uid) {
        model.combat(uid, new LoadListener<CombatEntity>(){
            @Override
            public void onSuccess(String msg, CombatEntity result) {
                // Only the data payload reaches the view, not the whole CombatEntity.
                baseView.updateData(result.getData());
            }
        });


    }

    @Override
    public void getListSuccess(CombatEntity fansEntity) {

    }
}
