/*
 * Stores pending events in a private SharedPreferences file keyed by event id, and sends them in
 * batches through EventReporter. put and flush share one lock, so reading a batch, removing it and
 * sending it never interleave with a put. The nested store serializes each value to a string,
 * deletes entries that fail to deserialize when read back, and wipes the whole file once it grows
 * past capacity.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import cn.m4399.analy.model.bean.AbsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventQueue {
    private final SpStore<AbsData> store;

    public EventQueue(Context context, String name, int cap) {
        store = new SpStore<>(
                name, context, cap
        );
    }

    public int getCapacity() {
        return store.getCapacity();
    }

    public synchronized void put(AbsData event) {
        synchronized (lock) {
            // An event whose id is already stored replaces the stored one, so a repeated event is
            // kept once.
            store.put(event.getId(), event);
        }
    }

    public int size2() {
        return store.size3();
    }

    /**
     * The lock is static, so queues of every channel serialize against each other, not just
     * against themselves.
     */
    private static final Object lock = new Object();

    /**
     * count caps the batch. With 250 stored events and count 100, one call sends 100 and leaves
     * 150 for later flushes.
     */
    public void flush(int count) {
        synchronized (lock) {
            if (store.isEmpty2()) {
                return;
            }

            List<String> batch = new ArrayList<>();
            Map<String, AbsData> items = store.getAll();
            ArrayList<String> sentKeys = new ArrayList<>();

            // The order comes from the map that getAll returns, not from arrival time.
            for (Map.Entry<String, AbsData> item : items.entrySet()) {
                if (sentKeys.size() < count) {
                    AbsData eventData = item.getValue();
                    // The send time is stamped just before serialization, so each event carries
                    // the time of the flush that sends it.
                    eventData.makeSendTimestamp();
                    String jsonString = eventData.toJsonString();
                    AnalyticsLog2.logDebug(jsonString);
                    batch.add(jsonString);
                    sentKeys.add(eventData.getId());
                }
            }

            // Entries are removed before the send is started.
            for (String key : sentKeys) {
                store.remove2(key);
            }

            AnalyticsLog2.logDebug("%s, send_size=%d, flush_size=%d", "NETWORK_QUEUE", sentKeys.size(), count);
            // The batch can be empty even though the store was not: getAll removes entries that
            // fail to deserialize, so a store holding only such entries yields nothing to send.
            if (batch.isEmpty()) {
                return;
            }

            EventReporter.of(PayloadEncoder.encodeBatch(batch)).send();
        }
    }

    public static class SpStore<T extends Serializable> {
        private final SharedPreferences prefs;
        private final int capacity;

        public SpStore(String name, Context context, int capacity) {
            // The file name is the package name with dots replaced by underscores, followed by the
            // queue name, e.g. "cn_m4399_analy" plus "EVENT_CHANNEL".
            this.prefs = context.getSharedPreferences(
                    "cn.m4399.analy".replaceAll("\\.", "_") + name,
                    Context.MODE_PRIVATE
            );
            this.capacity = capacity;
        }

        public synchronized void put(String key, T t) {
            // The test is strictly greater. With capacity 100, a put into a store already holding
            // 101 entries first clears every pending entry, then stores the new one.
            if (size3() > capacity) {
                clear2();
            }
            prefs.edit().putString(key, SerializeUtils.serialize(t)).apply();
        }

        public void clear2() {
            prefs.edit().clear().apply();
        }

        public boolean isEmpty2() {
            return prefs.getAll().isEmpty();
        }

        public int size3() {
            return prefs.getAll().size();
        }

        public Map<String, T> getAll() {
            Map<String, ?> map = prefs.getAll();
            Map<String, T> list = new ArrayMap<>();

            for (Map.Entry<String, ?> en : map.entrySet()) {
                // A null result from the deserializer marks an unreadable entry, which is deleted
                // instead of returned.
                T t = (T) SerializeUtils.deserialize((String) en.getValue());
                if (t == null) {
                    remove2(en.getKey());
                } else {
                    list.put(en.getKey(), t);
                }
            }

            return list;
        }

        public synchronized void remove2(String key) {
            prefs.edit().remove(key).apply();
        }

        public int getCapacity() {
            return capacity;
        }
    }
}
