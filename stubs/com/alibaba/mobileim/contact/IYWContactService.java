// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWContactService {
    void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener);

    void removeContactOperateNotifyListener(IYWContactOperateNotifyListener listener);

    void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener);

    IYWContact getContactProfileInfo(String userId, String appKey);

    void setContactHeadClickListener(IYWContactHeadClickListener listener);

    void addBlackContact(String userId, String appKey, IWxCallback callback);

    void removeBlackContact(String userId, String appKey, IWxCallback callback);
}
