/*
 * Model for the web screen. It adds nothing to BaseModel beyond binding it to the web presenter.
 */
package com.syroria.app.activity.web;

import com.syroria.app.model.BaseModel;

public class WebModelImpl extends BaseModel<IWebPresenter> implements IWebModel {

    public WebModelImpl(IWebPresenter presenter) {
        super(presenter);
    }
}
