/*
 * Model contract for the tag detail screen, adding nothing to IBaseModel.
 */
package com.syroria.app.activity.tagDetail;

import com.syroria.app.model.IBaseModel;

public interface ITagDetailModel extends IBaseModel {
}
