/*
 * Adds app permission handling on top of the voice-room mini-view base. Each resume starts the
 * helper's permission request, unless one is already in progress or the subclass opts out. The
 * system permission result is forwarded to PermissionHelper, whose callbacks lead to
 * grantedALLPerrmission or to the contacts screen.
 */
package com.syroria.app.activity;

import com.syroria.app.activity.invite.contacts.ContactsActivity;
import com.syroria.app.helper.permission.OnPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;

public abstract class ExtraBaseActivity<P extends IBasePresenter> extends BaseVoiceRoomSteerActivity<P> {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Denied results are ignored; only a grant leads to an action.
        PermissionHelper.getHelper().onRequestPermissionsResult(self, requestCode, permissions, grantResults, new OnPermissionListener() {
            @Override
            public void onGrantedListener(String[] permissions) {
                grantedALLPerrmission();
            }

            @Override
            public void onGrantedContactsListener() {
                ContactsActivity.start(self);
            }

            @Override
            public void onDeniedListener(String[] permissions) {

            }
        });

    }

    @Override
    protected void onResume() {
        LogUtil.i(TAG, "onResume==============");
        super.onResume();
        //必要权限检测
        if (!PermissionHelper.getHelper().isGranting_status() && checkNecessaryPermission()) {
            PermissionHelper.getHelper().startAppPermission(self);
        }

    }

    /**
     * Subclasses return false to skip the permission check on resume.
     */
    protected boolean checkNecessaryPermission() {
        return true;
    }

    /**
     * 授权所有的权限
     */
    public void grantedALLPerrmission() {
    }
}
