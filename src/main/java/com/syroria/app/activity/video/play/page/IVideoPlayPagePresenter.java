/*
 * Presenter contract: forwards list requests to the model and delivers the returned pages to the
 * view.
 */
package com.syroria.app.activity.video.play.page;

import com.syroria.app.entity.VideoListDataEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IVideoPlayPagePresenter extends IBasePresenter {
    void updateData(VideoListDataEntity entity,int type);
    void list(String dynamic_id,int type);
}
