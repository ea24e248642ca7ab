// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-memory contact service: profiles are made from the id alone, black-list calls fail (no server). */
public class YWContactService implements IYWContactService {
    private final List<IYWContactOperateNotifyListener> operateListeners = new CopyOnWriteArrayList<>();
    private final List<IYWContactCacheUpdateListener> cacheListeners = new CopyOnWriteArrayList<>();
    private final Map<String, IYWContact> profiles = new HashMap<>();
    private IYWContactHeadClickListener headClickListener;

    @Override
    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        if (!operateListeners.contains(listener)) operateListeners.add(listener);
    }

    @Override
    public void removeContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        operateListeners.remove(listener);
    }

    @Override
    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        if (!cacheListeners.contains(listener)) cacheListeners.add(listener);
    }

    @Override
    public void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        cacheListeners.remove(listener);
    }

    @Override
    public synchronized IYWContact getContactProfileInfo(String userId, String appKey) {
        if (userId == null) return null;
        IYWContact contact = profiles.get(userId + "|" + appKey);
        if (contact == null) {
            contact = new YWContact(userId, appKey);
            profiles.put(userId + "|" + appKey, contact);
        }
        return contact;
    }

    @Override
    public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
        headClickListener = listener;
    }

    public IYWContactHeadClickListener getContactHeadClickListener() {
        return headClickListener;
    }

    @Override
    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        if (callback != null) callback.onError(-1, "no IM server");
    }

    @Override
    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        if (callback != null) callback.onError(-1, "no IM server");
    }
}
