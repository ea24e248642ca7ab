/*
 * View contract: receives each loaded page of videos with its request type.
 */
package com.syroria.app.activity.video.play.page;

import com.syroria.app.entity.VideoListDataEntity;
import com.syroria.app.view.IBaseView;

public interface IVideoPlayPageView extends IBaseView {
    void updateData(VideoListDataEntity entity,int type);
}
