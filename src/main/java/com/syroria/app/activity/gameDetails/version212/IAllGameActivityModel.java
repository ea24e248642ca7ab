/*
 * Model contract for the all-games activity, adding nothing to the base model.
 */
package com.syroria.app.activity.gameDetails.version212;

import com.syroria.app.model.IBaseModel;

public interface IAllGameActivityModel extends IBaseModel {

}
