// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.kit.common;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.utility.UserContext;

public final class IMUtility {
    private IMUtility() {
    }

    public static IYWContact getContactProfileInfo(UserContext userContext, String userId, String appKey) {
        return YWAPI.getIMKitInstance(userContext.getShortUserId(), userContext.getAppkey())
                .getContactService().getContactProfileInfo(userId, appKey);
    }
}
