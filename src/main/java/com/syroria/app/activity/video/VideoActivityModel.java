/*
 * Empty model contract that adds nothing to IBaseModel.
 */
package com.syroria.app.activity.video;

import com.syroria.app.model.IBaseModel;

public interface VideoActivityModel  extends IBaseModel {

}
