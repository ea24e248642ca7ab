/*
 * Startup screen without a toolbar that requests startup data and, one second after it arrives,
 * decides where to navigate. The decision compares the version code stored under cache_ver with
 * the installed one. No stored value means a first install and opens the guide. A higher installed
 * version means an upgrade and also opens the guide. Otherwise the main screen opens. Every branch
 * finishes this activity after starting the next one.
 */
package com.syroria.app.activity.tableScreen;

import android.os.Handler;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.guide.GuideActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.splash.OpenModeEnum;
import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.SPUtil;

public class TableScreenActivity extends BaseActivity<ITableScreenPresenter> implements ITableScreenView {

    /**
     * Preference key that holds the version code recorded at the last install or upgrade.
     */
    private static final String VER = "cache_ver";

    @Override
    protected void init() {

        presenter.getTableScreen();
    }

    @Override
    protected ITableScreenPresenter getPresenter() {
        return new TableScreenPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_screen;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public void getTableScreenSuccess(TableScreenEntity.DataBean dataBean) {
        // The jump is posted to the main looper with a fixed 1000 ms delay.
        new Handler(this.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startJump();
            }
        }, 1000);
    }

    private void startJump() {
        int nowVer = DeviceUtil.getAppVersionCode();
        switch (getStatus()) {
            case INSTALL:
                // The version is recorded before the guide opens, so the next launch reads NORMAL.
                SPUtil.setInt(VER, nowVer);

                GuideActivity.start(self, false);
                finishActivity();
                break;
            case UPGRADE:
                //更新广告弹窗
                updateMainAdDialogData();
                GuideActivity.start(self, true);
                // Once the new version is stored, nowVer equals localVer on later launches, so
                // getStatus returns NORMAL.
                SPUtil.setInt(VER, nowVer);

                finishActivity();
                break;
            case NORMAL:
                updateMainAdDialogData();
                MainActivity.start(self, MainActivity.class);
                finishActivity();
                break;
            // The getStatus method returns only the three modes above, and any other mode falls
            // back to the main screen.
            default:
                MainActivity.start(self, MainActivity.class);
                finishActivity();
                break;
        }
    }

    /**
     * Example: a stored 0 gives INSTALL, a stored 5 with installed 6 gives UPGRADE, and a stored 6
     * with installed 6 gives NORMAL. A stored value above the installed one also gives NORMAL.
     */
    public OpenModeEnum getStatus() {
        int localVer = SPUtil.getInt(VER, 0);
        int nowVer = DeviceUtil.getAppVersionCode();
        if (localVer <= 0) {
            return OpenModeEnum.INSTALL;
        }
        if (nowVer > localVer) {
            return OpenModeEnum.UPGRADE;
        }
        return OpenModeEnum.NORMAL;
    }

    /**
     * 更新广告弹窗数据
     */
    private void updateMainAdDialogData() {
        int install_count = SPUtil.getInt("sp_first_install_count", 0);
        // The counter only rises to 1. A stored 0 becomes 1, and any value of 1 or more is left
        // unchanged.
        if (install_count < 1) {
            SPUtil.setInt("sp_first_install_count", install_count + 1);
        }
    }

}
