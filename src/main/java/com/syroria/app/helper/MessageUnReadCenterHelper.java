package com.syroria.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.lib_utils.utils.core.ApplicationProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers which system notices the user has seen: the ids of every notice shown on the system
 * notice page are stored as read.
 */
public class MessageUnReadCenterHelper {

    private static final String PREFS = "message_unread_center";
    private static final String KEY_READ_NOTIFY_IDS = "read_notify_ids";

    private static volatile MessageUnReadCenterHelper instance;

    public static MessageUnReadCenterHelper getInstance() {
        if (instance == null) {
            synchronized (MessageUnReadCenterHelper.class) {
                if (instance == null) {
                    instance = new MessageUnReadCenterHelper();
                }
            }
        }
        return instance;
    }

    public void setNotifyRead(List<SystemNotifyMsg.DataBean.ListBean> list) {
        if (list == null || list.isEmpty()) return;
        SharedPreferences prefs = ApplicationProvider.Companion.get().getApplication()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Set<String> read = new HashSet<>(prefs.getStringSet(KEY_READ_NOTIFY_IDS, new HashSet<String>()));
        for (SystemNotifyMsg.DataBean.ListBean bean : list) {
            if (bean != null && bean.getId() != null) {
                read.add(bean.getId());
            }
        }
        prefs.edit().putStringSet(KEY_READ_NOTIFY_IDS, read).apply();
    }
}
