/*
 * Model contract: start loading device images for the given activity.
 */
package com.syroria.app.im.widget.keyboard.img;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.model.IBaseModel;

public interface ImgModel extends IBaseModel {
    void getGallery(BaseActivity activity);
}
