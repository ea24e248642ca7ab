/*
 * Test model built around an ITestPresenter, which it hands to the BaseModel constructor.
 */
package com.syroria.app.model;

import com.syroria.app.presenter.ITestPresenter;

public class TestModelImpl extends BaseModel<ITestPresenter> implements ITestModel {

    public TestModelImpl(ITestPresenter iBasePresenter) {
        super(iBasePresenter);
    }

    @Override
    public void test(){

    }
}
