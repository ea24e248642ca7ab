/*
 * Presenter contract for loading gallery images: getGallery starts a load for an activity, and
 * getGallerySuccess receives the resulting image list.
 */
package com.syroria.app.im.widget.keyboard.img;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ImgPresenter extends IBasePresenter {

    void getGallery(BaseActivity baseActivity);

    void getGallerySuccess(List<ImageFile> imageFiles);
}
