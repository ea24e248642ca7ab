/*
 * Presenter linking an ITestView to a TestModelImpl: test calls go forward to the model, and
 * getTestSuccess responses pass straight back to the view.
 */
package com.syroria.app.presenter;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.model.ITestModel;
import com.syroria.app.model.TestModelImpl;
import com.syroria.app.view.ITestView;

public class TestPresenterImpl  extends BasePresenter<ITestView,ITestModel> implements ITestPresenter {

    public TestPresenterImpl(ITestView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected void load()
    {

    }

    /**
     * Each call builds a new TestModelImpl holding this presenter, giving the model a way to reach
     * getTestSuccess here.
     */
    @Override
    protected ITestModel getModel() {
        return new TestModelImpl(this);
    }

    @Override
    public void test()
    {
        model.test();
    }

    @Override
    public void getTestSuccess(BaseResponse baseResponse) {
        baseView.getTestSuccess(baseResponse);
    }
}
