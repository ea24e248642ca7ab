/*
 * Shows a toast whenever the friend cache changes; the user id and app key passed in are not used.
 */
package com.syroria.app.im.impl;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.syroria.app.Application;

public class ContactCacheUpdateListenerImpl implements IYWContactCacheUpdateListener {

    @Override
    public void onFriendCacheUpdate(String currentUserid, String currentAppkey) {
        IMNotificationUtils.getInstance().showToast(Application.context, "好友缓存发生变化");
    }

}
