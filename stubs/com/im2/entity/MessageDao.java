// Stand-in for the project's IM engine (com.im2, not in the build): the message table, kept in memory: no engine
// fills it here, only the messages the app itself stores.
package com.im2.entity;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

    private final List<Message> rows = new ArrayList<>();
    private long nextId = 1;

    public synchronized long insert(Message message) {
        if (message.getId() == null) {
            message.setId(nextId++);
        }
        rows.add(message);
        return message.getId();
    }

    /** Replaces the stored row with the same id (or the same object). */
    public synchronized void update(Message message) {
        for (int i = 0; i < rows.size(); i++) {
            Message row = rows.get(i);
            if (row == message || (message.getId() != null && message.getId().equals(row.getId()))) {
                rows.set(i, message);
                return;
            }
        }
    }

    public synchronized void delete(Message message) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            Message row = rows.get(i);
            if (row == message || (message.getId() != null && message.getId().equals(row.getId()))) {
                rows.remove(i);
            }
        }
    }

    public synchronized List<Message> loadAll() {
        return new ArrayList<>(rows);
    }
}
