/*
 * Presenter for the guide screen that only hands its view to BasePresenter; it returns no model
 * and no failure display mode, and load does nothing.
 */
package com.syroria.app.activity.guide;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * @类描述: 引导页Presenter
 */
public class GuidePresenterImpl extends BasePresenter<IGuideView, IGuideModel> implements IGuidePresenter {
    public GuidePresenterImpl(IGuideView iLiveRoomView) {
        super(iLiveRoomView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }

    @Override
    protected IGuideModel getModel() {
        return null;
    }

    @Override
    protected void load() {

    }
}
