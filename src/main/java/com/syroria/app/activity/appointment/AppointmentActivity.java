/*
 * Shows the appointment screen, with no toolbar and no presenter, by placing a single
 * AppointFragment into the R.id.fl container.
 */
package com.syroria.app.activity.appointment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.fragment.index.appiont.AppointFragment;
import com.syroria.app.presenter.IBasePresenter;

/**
 * description： 预约界面
 */
public class AppointmentActivity extends ExtraBaseActivity {

    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager restores the fragment already in
        // the container. Adding another would stack a duplicate, so the early return keeps exactly
        // one.
        if (supportFragmentManager.findFragmentById(R.id.fl) != null) {
            return;
        }
        // 2.开启事务
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // 3.事务相关的动作
        fragmentTransaction.add(R.id.fl, new AppointFragment());
        // 4.提交事务
        fragmentTransaction.commit();
    }
}
