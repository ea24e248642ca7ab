/*
 * Runs a video list request for an id and type, and hands the result's data to the presenter. The
 * presenter is also passed to HttpHelper, which handles the loading and failure callbacks.
 */
package com.syroria.app.activity.video.play.page;

import com.syroria.app.entity.VideoListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class VideoPlayPageModelImpl extends BaseModel<IVideoPlayPagePresenter> implements IVideoPlayPageModel {
    public VideoPlayPageModelImpl(IVideoPlayPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void list(String dynamic_id,int type) {
        HttpHelper.getInstance().loadServer(APIManager.getVideoList(dynamic_id, type), presenter, new LoadListener<VideoListEntity>() {
            @Override
            public void onSuccess(String tag, VideoListEntity entity) {
                // The request type is passed back unchanged, so the view can tell which kind of
                // load this page answers.
                presenter.updateData(entity.getData(), type);
            }
        });
    }
}
