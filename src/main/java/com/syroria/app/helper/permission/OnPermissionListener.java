package com.syroria.app.helper.permission;

/**
 * Receives what PermissionHelper.onRequestPermissionsResult worked out from the system's answer.
 */
public interface OnPermissionListener {

    void onGrantedListener(String[] permissions);

    void onGrantedContactsListener();

    void onDeniedListener(String[] permissions);
}
