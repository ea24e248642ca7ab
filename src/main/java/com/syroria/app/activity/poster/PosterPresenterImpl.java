/*
 * Presenter that passes poster data and stat requests from the view to the model, and delivers
 * loaded data back to the view. The base class obtains the model from getModel.
 */
package com.syroria.app.activity.poster;

import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PosterPresenterImpl extends BasePresenter<IPosterView,IPosterModule> implements IPosterPresenter {

    public PosterPresenterImpl(IPosterView iFindView) {
        super(iFindView);

    }

    @Override
    public void getPosterData() {
        model.getPosterData();
    }

    @Override
    public void getPosterDataSucces(PosterIndexEntity bean) {
        baseView.getPosterDataSucces(bean);
    }

    @Override
    public void posterStat(String statId,String type) {
        model.posterStat(statId,type);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // On a failed load, the base presenter is asked to show the no-Wi-Fi state.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IPosterModule getModel() {
        // Each call builds a new model tied to this presenter, which the model uses to return
        // results.
        return new PosterModuleImpI(this);
    }
}
