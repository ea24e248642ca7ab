/*
 * Sets up the IM SDK, only in the main process: first the UI customizations, then SDK init and
 * login, then SDK log output.
 */
package com.syroria.app.im.helper;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

public class BCIMHelper {

  public static void initYWSDK(Application application) {
    if (SysUtil.isMainProcess()) {
      CustomIMHelper.initCustom();
      IMLoginHelper.getInstance().initSDK_Sample(application);
      YWAPI.enableSDKLogOutput(true);
    }
  }

}
