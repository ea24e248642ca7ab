// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.aop;

public enum PointCutEnum implements com.alibaba.mobileim.aop.Pointcut {
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    NOTIFICATION_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT
}
