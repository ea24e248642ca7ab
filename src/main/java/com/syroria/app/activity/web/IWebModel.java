/*
 * Model type for the web screen that adds nothing to IBaseModel.
 */
package com.syroria.app.activity.web;

import com.syroria.app.model.IBaseModel;

public interface IWebModel extends IBaseModel {
}
