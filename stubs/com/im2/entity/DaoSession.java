// Stand-in for the project's IM engine (com.im2, not in the build): the database session, in memory.
package com.im2.entity;

public class DaoSession {

    private final MessageDao messageDao = new MessageDao();

    public MessageDao getMessageDao() {
        return messageDao;
    }
}
