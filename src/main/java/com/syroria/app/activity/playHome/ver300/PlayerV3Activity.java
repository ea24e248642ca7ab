/*
 * Screen shell that inflates activity_player_v3 with the standard toolbar turned off, while still
 * passing a config that sets the steep theme. init does no work and no presenter is supplied, so
 * nothing is loaded here.
 */
package com.syroria.app.activity.playHome.ver300;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.ToolBar;

public class PlayerV3Activity extends BaseActivity {
    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setHasSteepTheme(true);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_v3;
    }

    @Override
    protected void init() {

    }
    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
