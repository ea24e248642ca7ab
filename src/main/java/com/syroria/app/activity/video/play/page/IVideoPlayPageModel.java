/*
 * Model side of the paged video screen: fetches a video list after an id.
 */
package com.syroria.app.activity.video.play.page;

import com.syroria.app.model.IBaseModel;

public interface IVideoPlayPageModel extends IBaseModel {
    void list(String dynamic_id,int type);
}
