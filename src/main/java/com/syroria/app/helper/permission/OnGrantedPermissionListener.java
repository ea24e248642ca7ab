package com.syroria.app.helper.permission;

/**
 * Called by PermissionHelper once every permission a check asked for is granted.
 */
public interface OnGrantedPermissionListener {

    void onGrantedPermissionListener();
}
