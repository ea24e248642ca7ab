/*
 * Presenter that sits between an ImgModelImpl and an ImgView. getGallery forwards the activity to
 * the model, and getGallerySuccess passes an image list straight to the view. The model is built
 * with this presenter, so it can report back through getGallerySuccess.
 */
package com.syroria.app.im.widget.keyboard.img;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class ImgPresenterImpl extends BasePresenter<ImgView, ImgModel> implements ImgPresenter {
    public ImgPresenterImpl(ImgView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // When loading fails, the view shows nothing.
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected ImgModel getModel() {
        // Each call builds a new model that holds this presenter.
        return new ImgModelImpl(this);
    }


    @Override
    public void getGallery(BaseActivity baseActivity) {
        model.getGallery(baseActivity);
    }

    @Override
    public void getGallerySuccess(List<ImageFile> imageFiles) {
        baseView.getGallerySuccess(imageFiles);
    }
}
