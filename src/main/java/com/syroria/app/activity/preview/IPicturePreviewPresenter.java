/*
 * Declares the presenter call through which the preview screen forwards a poster statistic to its
 * model.
 */
package com.syroria.app.activity.preview;

import com.syroria.app.presenter.IBasePresenter;

public interface IPicturePreviewPresenter extends IBasePresenter {

    void posterStat(String id,String type);
}
