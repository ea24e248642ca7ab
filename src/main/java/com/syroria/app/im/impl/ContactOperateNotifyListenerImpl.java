package com.syroria.app.im.impl;

import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;

/**
 * Receives the IM SDK's friend-system notices (friend requests and their answers). The app keeps
 * its friend list on its own server, so the notices need no handling here.
 */
public class ContactOperateNotifyListenerImpl implements IYWContactOperateNotifyListener {
}
