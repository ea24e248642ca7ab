/*
 * Declares the model request that confirms a match of a given type for one matched entry.
 */
package com.syroria.app.activity.mate.text.love;

import com.syroria.app.entity.MateEntity;
import com.syroria.app.model.IBaseModel;

public interface ILoveLingModel extends IBaseModel {
    void matchLoveConfirm(String type, MateEntity.DataBean bean);
}
