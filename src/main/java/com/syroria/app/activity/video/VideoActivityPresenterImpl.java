/*
 * Presenter for both video activities. It builds their empty model, picks the SHOW_NO_WIFI fail
 * mode, and loads nothing, because the activities drive playback themselves.
 */
package com.syroria.app.activity.video;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class VideoActivityPresenterImpl extends BasePresenter<VideoActivityView, VideoActivityModel> {
    public VideoActivityPresenterImpl(VideoActivityView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    protected VideoActivityModel getModel() {
        return new VideoActivityModelImpl(this);
    }

    @Override
    protected void load() {

    }

}
