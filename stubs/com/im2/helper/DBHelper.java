// Stand-in for the project's IM engine (com.im2, not in the build): the local store of messages and users, in
// memory. Users are stored when the engine connects, which never happens here, so none is known.
package com.im2.helper;

import com.im2.entity.DaoSession;
import com.im2.entity.User;

import java.util.HashMap;
import java.util.Map;

public class DBHelper {

    private static volatile DBHelper helper;

    private final DaoSession session = new DaoSession();
    private final Map<String, User> users = new HashMap<>();

    private DBHelper() {
    }

    public static DBHelper getHelper() {
        if (helper == null) {
            synchronized (DBHelper.class) {
                if (helper == null) {
                    helper = new DBHelper();
                }
            }
        }
        return helper;
    }

    public DaoSession getSession() {
        return session;
    }

    /** The stored user with this uid, or null. */
    public synchronized User getTargetUser(String uid) {
        return users.get(uid);
    }
}
