/*
 * Declares a class with no fields, so instances carry only their type.
 */
package com.syroria.app.activity.withdraw.wx.bind;

/**
 * WX 认证失败event
 */

public class WxAuthFailureEvent {
    public WxAuthFailureEvent() {
    }
}
