/*
 * Registers app classes as advice for four SDK pointcuts: chatting UI, chatting operations,
 * notifications and global SDK config. The SDK can then build those parts with app code.
 * BCIMHelper calls this before the SDK is initialized.
 */
package com.syroria.app.im.helper;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.syroria.app.im.YWSDKGlobalConfigHelper;
import com.syroria.app.im.operation.CustomChattingOperation;
import com.syroria.app.im.ui.ChattingUiCustom;

/**
 * 说明：初始化用于定制UI的相关回调
 */
public class CustomIMHelper {
    private static String TAG = CustomIMHelper.class.getSimpleName();

    public static void initCustom() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUiCustom.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, CustomChattingOperation.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, IMNotificationInitHelper.class);
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfigHelper.class);
    }
}
