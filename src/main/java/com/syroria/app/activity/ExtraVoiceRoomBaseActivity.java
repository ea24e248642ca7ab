/*
 * Closes voice-room pages that are not on top when a quit-finish event arrives, and leaves the top
 * page to close itself. The top activity is looked up through ActivityManager. If that page is
 * already finishing, nothing happens; if it is this instance, the method returns and waits.
 */
package com.syroria.app.activity;

import com.syroria.app.activity.voiceRoom.event.VoiceRoomQuitFinishActivityEvent;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.Subscribe;

/**
 * 退出语音房时关闭不在栈顶的页面
 */
public abstract class ExtraVoiceRoomBaseActivity<P extends IBasePresenter> extends BaseVoiceRoomSteerActivity<P> {


    @Subscribe
    public void onEvent(VoiceRoomQuitFinishActivityEvent event) {
        LogUtil.i(TAG, "VoiceRoomQuitFinishActivityEvent");
        BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
        if (topActivity.isFinishing()) {
            return;
        }
        LogUtil.i(TAG, "VoiceRoomQuitFinishActivityEvent hashcode:" + hashCode() + ",top hashcode:" + topActivity.hashCode());
        // Pages are matched by hashCode, so the instance on top returns here and only the pages
        // beneath it finish.
        if (this.hashCode() == topActivity.hashCode()) {//在最外层自己关闭
            LogUtil.i(TAG, "VoiceRoomQuitFinishActivityEvent wait ...");
            return;
        }

        LogUtil.i(TAG, "VoiceRoomQuitFinishActivityEvent finish ...");
        finish();
    }

}
