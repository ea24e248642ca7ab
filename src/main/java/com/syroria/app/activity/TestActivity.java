/*
 * Test screen with two buttons bound by click annotation, both of which show the same toast text.
 */
package com.syroria.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.ToastUtil;

public class TestActivity extends ExtraBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both ids route here and the switch picks by view id; any other id does nothing.
     */
    @OnClick({R.id.test, R.id.system_toast})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.system_toast:
                ToastUtil.show("System Toast");

                break;

            case R.id.test:
                ToastUtil.show("System Toast");

                break;
        }
    }

}
