/*
 * Presenter for the paged video screen: it creates the model, passes list requests to it, and
 * passes each returned page back to the view. load is left empty because the activity starts the
 * first request itself from init. Request failures are shown as a toast.
 */
package com.syroria.app.activity.video.play.page;

import com.syroria.app.entity.VideoListDataEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class VideoPlayPagePresenterImpl extends BasePresenter<IVideoPlayPageView,IVideoPlayPageModel> implements IVideoPlayPagePresenter {

    public VideoPlayPagePresenterImpl(IVideoPlayPageView view) {
        super(view);
    }

    @Override
    protected IVideoPlayPageModel getModel() {
        return new VideoPlayPageModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public void updateData(VideoListDataEntity entity, int type) {
        baseView.updateData(entity,type);
    }

    @Override
    public void list(String dynamic_id, int type) {
        model.list(dynamic_id,type);
    }
}
