/*
 * Empty model contract for the ranking screen; it adds nothing to IBaseModel.
 */
package com.syroria.app.activity.indexEntry.rank;

import com.syroria.app.model.IBaseModel;

public interface IRankModel extends IBaseModel {
}
