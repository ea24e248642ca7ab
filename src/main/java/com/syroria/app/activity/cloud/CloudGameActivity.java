package com.syroria.app.activity.cloud;

import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * The settings screen's debug entry to the cloud game. The cloud game engine is not part of this
 * build, so the screen only says that no session can be started.
 */
public class CloudGameActivity extends ExtraBaseActivity {

    @BindView(R.id.cloud_game_status_tv)
    TextView cloudGameStatusTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_game;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("云游戏");
        cloudGameStatusTv.setText("云游戏暂不可用");
    }
}
