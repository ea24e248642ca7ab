/*
 * Presenter for the preview screen that only relays posterStat calls to its model. getModel builds
 * that model with this presenter passed in, and load does no work, since the screen takes its data
 * from its intent.
 */
package com.syroria.app.activity.preview;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PicturePreviewPresenterImpl extends
        BasePresenter<IPicturePreviewView, IPicturePreviewModule>
        implements IPicturePreviewPresenter {
    public PicturePreviewPresenterImpl(IPicturePreviewView iPicturePreviewView) {
        super(iPicturePreviewView);
    }

    @Override
    public void posterStat(String id, String type) {
        model.posterStat(id, type);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected IPicturePreviewModule getModel() {
        return new PicturePreviewModuleImpI(this);
    }


}
