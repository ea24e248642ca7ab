/*
 * Fragment that hosts an IMFlowerView from fragment_flower_im and forwards its onResume to that
 * view; it has no presenter and does no setup of its own.
 */
package com.syroria.app.im.widget;

import butterknife.BindView;
import butterknife.Unbinder;

import com.syroria.app.R;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.im.widget.flower.IMFlowerView;
import com.syroria.app.presenter.IBasePresenter;

public class FlowerFragment extends BaseFragment {

    @BindView(R.id.flower_view)
    IMFlowerView flowerView;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        // flowerView must already be bound by this point, since it is dereferenced on every
        // resume.
        flowerView.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flower_im;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }

}
