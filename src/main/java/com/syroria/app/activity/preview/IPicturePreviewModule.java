/*
 * Declares the model-side call that records a poster statistic from an id and a type string.
 */
package com.syroria.app.activity.preview;

import com.syroria.app.model.IBaseModel;

public interface IPicturePreviewModule extends IBaseModel {

    void posterStat(String id,String type);
}
