/*
 * Collects analytics packables into two in-memory LogCaches, one for regular sends and one for
 * daily sends. It saves them to files through LogStore, and builds, trims and hands logs to
 * LogSender. Each build merges the memory cache with the last stored log for that channel. Regular
 * sends are gated by a report strategy chosen from EventPolicy, which can be updated through
 * onPolicyChanged. Counters of plain and game events, kept in SharedPreferences, cap each 8-hour
 * window at 5000 of each kind.
 */
package app.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talrabex.model.AnalyticsLog;
import com.talrabex.model.AnalyticsPackable;
import com.talrabex.model.Event;
import com.talrabex.model.EventPolicy;
import com.talrabex.model.InstantMsg;
import com.talrabex.model.UEKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//保存数据到内存 或文件,发送至服务器
public final class ReportCacheManager implements CacheService, PolicyChangeListener {

    /**
     * 28,800,000 ms; once this much time has passed since lastSessionStartTs, trimLogToLimit
     * restarts its counting from the current log.
     */
    private final long SESSION_LENGTH = 8 * 60 * 60 * 1000;  // 8 hours
    /**
     * The cap is applied separately to game events and to plain events within one window.
     */
    private final int MAX_EVENTS = 5000;

    /**
     * Build modes for buildDailySendLog: mode 1 merges the daily memory cache, mode 2 regroups the
     * stored daily log by date.
     */
    private final int SEND_NORMAL_CACHE = 1;          // 用内存缓存构建每日日志
    private final int SEND_DAILY_CACHE = 2;           // 每日发送类型

    private Context mAppContext;
    private LogCache cacheList = null;   // 实时发送log
    private LogCache dailyCacheList = null;  // 每日发送log
    private LogStore storeHelper = null;
    private RequestStats sendConfig = null;
    private PolicyHolder policyHolder = null;
    private EventPolicy eventPolicy = null;
    /**
     * A cache counts as full only above this value, so 11 items is full and 10 is not.
     */
    private int minCacheSize = 10;  // 最小缓存数量
    /**
     * The window start is restored from thtstart and written back whenever either cache is saved.
     */
    private long lastSessionStartTs = 0L;         //上次记录时间戳(毫秒数据)
    private int gameEventCount = 0;
    private int eventCount = 0;


    /**
     * eventPolicy must be assigned before PolicyHolder is created, because the holder reads its
     * starting type and interval from that field.
     */
    public ReportCacheManager(Context context) {
        this.mAppContext = context;
        cacheList = new LogCache(context);
        dailyCacheList = new LogCache(context);
        sendConfig = new RequestStats(context);
        storeHelper = LogStore.getStoreHelper(context);
        eventPolicy = PolicyHandler.getPolicyHandler(context).getEventPolicy();
        policyHolder = new PolicyHolder();
        SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
        // The keys thtstart, gkvc and ekvc carry the window start and the game and plain event
        // counts between runs.
        lastSessionStartTs = sp.getLong("thtstart", 0);
        gameEventCount = sp.getInt("gkvc", 0);
        eventCount = sp.getInt("ekvc", 0);
    }

    @Override
    public void cacheSender() {
        if (DeviceInfo2.isNetworkConnected(mAppContext)) {
            sendLog();
        } else {
            Logger3.debug("network unavailable");
        }
    }

    @Override
    public void cacheHandler(AnalyticsPackable packable, boolean forceUpload, final int SEND_CACHE_TYPE) {

        if (packable instanceof UEKV) {
            // Events that EventPolicy rejects are dropped before any cache is touched. A null
            // packable skips this check.
            if (!eventPolicy.isEventLegit((UEKV) packable)) {
                return;
            }
        }
        // 0: 实时发送
        if (SEND_CACHE_TYPE == 0) {
            if (null != packable) {
                cacheList.cacheInList(packable);
            }
            if (forceUpload && DeviceInfo2.isNetworkConnected(mAppContext)) {
                sendLog();
            } else {
                checkAndSend();
            }
        }

        // 1: 每日发送
        if (SEND_CACHE_TYPE == 1) {
            if (null != packable) {
                dailyCacheList.cacheInList(packable);
            }
            if (isCacheFull(dailyCacheList)) {      // 限制daily cache的条数
                saveDailyCacheToFile();
            }
            if (forceUpload && DeviceInfo2.isNetworkConnected(mAppContext)) {
                sendDailyLog();
            }
        }
    }

    @Override
    public void cacheDataInMemo(AnalyticsPackable packable) {
        // Skips the EventPolicy check and every send or save trigger.
        cacheList.cacheInList(packable);
    }

    @Override
    public void cacheDataLocally() {
        // Both saves run even for empty caches, because each save also writes the window counters.
        saveCacheToFile();
        saveDailyCacheToFile();
    }

    private void saveCacheToFile() {
        if (cacheList.getCacheListSize() > 0) {
            try {
                // The built log holds any stored regular log plus the memory cache, so the write
                // keeps earlier data.
                AnalyticsLog log = buildLog();
                byte[] data = serializeLog(log);
                if (null != data) {
                    storeHelper.storeAsFile(data, storeHelper.getLogCacheFileName());
                }
            } catch (Throwable e) {
                // On OutOfMemoryError the stored regular log files are deleted, so the next build
                // does not reload the same oversized data.
                if (e instanceof OutOfMemoryError) {
                    storeHelper.deleteFiles();
                }
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }
        // The counters are written whether or not a file was stored.
        SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
        sp.edit().putLong("thtstart", lastSessionStartTs).putInt("gkvc", gameEventCount).putInt("ekvc", eventCount).apply();
    }

    private void saveDailyCacheToFile() {
        if (dailyCacheList.getCacheListSize() > 0) {
            try {
                // Mode 1 merges the daily memory cache into the stored daily log.
                AnalyticsLog log = buildDailySendLog(SEND_NORMAL_CACHE);
                byte[] data = serializeLog(log);
                if (null != data) {
                    storeHelper.storeAsFile(data, storeHelper.getDailySendLogCacheFileName());
                }
            } catch (Throwable e) {
                if (e instanceof OutOfMemoryError) {
                    storeHelper.deleteDailySendLogFiles();
                }
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }
        SharedPreferences sp = PreferenceUtil.getSharedPreferences(mAppContext);
        sp.edit().putLong("thtstart", lastSessionStartTs).putInt("gkvc", gameEventCount).putInt("ekvc", eventCount).apply();

    }

    private void checkAndSend() {
        // After a passing check the new-session flag is cleared, so later checks in the same
        // session pass false. A failing check only spills a full cache to file.
        if (checkPolicy2(SessionTracker.newSession)) {
            sendLog();
            SessionTracker.newSession = false;
        } else if (isCacheFull(cacheList)) {
            saveCacheToFile();
        }
    }

    /**
     * Returns null when the app key is missing, or when there is neither a stored regular log nor
     * anything in memory. Any exception deletes the stored files and also yields null.
     */
    protected AnalyticsLog buildLog() {
        AnalyticsLog log = null;
        try {
            if (TextUtils.isEmpty(Config2.getAppKey(mAppContext))) {
                Logger3.error("Appkey is missing ,Please check AndroidManifest.xml");
                return null;
            }

            Context context = mAppContext;
            byte[] logBytes = LogStore.getStoreHelper(context).getCachedLog(0);
            // A stored file that cannot be deserialized is treated as absent, so a fresh log is
            // started.
            log = ((null == logBytes) ? null : deserializeLog(logBytes));
            boolean flag = ((null == log) && (cacheList.getCacheListSize() == 0));
            if (flag) {
                return null;
            }
            if (log == null) {
                log = new AnalyticsLog();
            }
            cacheList.buildAnalyticsLogWithMemoCache(log);
        } catch (Exception e) {
            Logger3.error("Fail to build log ...", e);
            LogStore.getStoreHelper(mAppContext).deleteFiles();
            log = null;
        }
        return log;
    }


    protected AnalyticsLog buildDailySendLog(int SEND_TYPE) {
        AnalyticsLog log = null;
        try {
            if (TextUtils.isEmpty(Config2.getAppKey(mAppContext))) {
                Logger3.error("Appkey is missing ,Please check AndroidManifest.xml");
                return null;
            }

            Context context = mAppContext;
            byte[] logBytes = LogStore.getStoreHelper(context).getCachedLog(1);
            log = ((null == logBytes) ? null : deserializeLog(logBytes));
            boolean flag = ((null == log) && (dailyCacheList.getCacheListSize() == 0));
            if (flag) {
                return null;
            }
            if (log == null) {
                log = new AnalyticsLog();
            }
            // Mode 2 ignores the daily memory cache. It copies app, device, misc and client-stats
            // info from the regular cache, then regroups the stored messages by date.
            if (SEND_TYPE == SEND_NORMAL_CACHE) {
                dailyCacheList.buildAnalyticsLogWithMemoCache(log);
            } else if (SEND_TYPE == SEND_DAILY_CACHE) {
                log.setAppInfo(cacheList.getAppInfo());          // 将cacheList四个对象的值赋给dailylog
                log.setDeviceInfo(cacheList.getDeviceInfo());
                log.setMiscInfo(cacheList.getMiscInfo());
                log.setClientStats(cacheList.getClientStatus());
                AnalyticsLog mergedLog = mergeDailyMessages(log);
                try {
                    // The files are deleted before the merged log is stored, so a failed write
                    // leaves no daily file. If mergeDailyMessages returns null, serializeLog also
                    // returns null and nothing is written.
                    LogStore.getStoreHelper(mAppContext).deleteDailySendLogFiles();         // 先删除本地所有日志
                    byte[] data = serializeLog(mergedLog);                            // 再将合并到同一天的日志序列化存到本地
                    if (null != data) {
                        storeHelper.storeAsFile(data, storeHelper.getDailySendLogCacheFileName());
                    }
                } catch (Throwable e) {
                    if (e instanceof OutOfMemoryError) {
                        storeHelper.deleteDailySendLogFiles();
                    }
                    if (e != null) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            Logger3.error("Fail to build log ...", e);
            LogStore.getStoreHelper(mAppContext).deleteDailySendLogFiles();
            log = null;
        }
        return log;
    }

    /**
     * Sets each message id to "D" plus the yyyyMMdd of its first event (or of its first error when
     * it has no events) in the device time zone. Messages with no events or errors keep their old
     * id. Returns null when no message is dated today.
     */
    private AnalyticsLog mergeDailyMessages(AnalyticsLog myLog) {
        List<InstantMsg> msgList = myLog.getInstantMsgList();
        for (InstantMsg msg : msgList) {
            if (msg.getEventList() != null && msg.getEventListSize() != 0) {
                // A new formatter is built for each use. Locale.US keeps the digits ASCII whatever
                // the device locale.
                String msgDate = "D" + new SimpleDateFormat("yyyyMMdd", Locale.US)
                        .format(new Date(msg.getEventList().get(0).getTimeStamp()));
                msg.id = msgDate;
            } else if (msg.getErrorList() != null && msg.getErrorListSize() != 0) {
                String msgDate = "D" + new SimpleDateFormat("yyyyMMdd", Locale.US)
                        .format(new Date(msg.getErrorList().get(0).getTimeStamp()));
                msg.id = msgDate;
            }

        }
        List<InstantMsg> mergedMsgList = mergeSameDayMessages(msgList);
        if (mergedMsgList.size() != 0) {
            return new AnalyticsLog(myLog, mergedMsgList);
        }else {
            return null;
        }
    }

    /**
     * Works on msgList in place. A message dated today is moved to the result without merging, so
     * several of today's messages stay separate. A message of any other day absorbs the events and
     * errors of later messages with the same id, which are removed. Only today's messages are
     * returned; merged messages of other days remain in msgList.
     */
    private List<InstantMsg> mergeSameDayMessages(List<InstantMsg> msgList) {
        List<InstantMsg> mergedMsgList = new ArrayList<>();
        String todayDate = "D" + new SimpleDateFormat("yyyyMMdd", Locale.US)
                .format(new Date(System.currentTimeMillis()));
        int listSize = msgList.size();
        for (int i = 0; i < listSize; ) {
            InstantMsg msg = msgList.get(i);
            if (msg.id.equalsIgnoreCase(todayDate)) {
                mergedMsgList.add(msg);
                // Removal shifts the next message into index i, so i is not advanced and listSize
                // shrinks with the list.
                msgList.remove(i);
                listSize--;
                continue;
            }
            for (int j = i + 1; j < listSize; ) {
                InstantMsg tempMsg = msgList.get(j);
                if (tempMsg.id.equalsIgnoreCase(msg.id)) {          // 判断tempMsg与msg是否同一天
                    // A message contributes both its events and its errors before it is removed.
                    if (tempMsg.getEventList() != null && tempMsg.getEventListSize() != 0) {            // 如果是event类型
                        for (Event event : tempMsg.getEventList()) {
                            msg.addInEventList(event);
                        }
                    }
                    if (tempMsg.getErrorList() != null && tempMsg.getErrorListSize() != 0) {     // 如果是error类型
                        for (com.talrabex.model.Error error : tempMsg.getErrorList()) {
                            msg.addInErrorList(error);
                        }
                    }
                    // As above, j stays put after a removal, because the next candidate has moved
                    // into index j.
                    msgList.remove(j);
                    listSize--;
                    continue;
                }
                j++;
            }
            ++i;
        }
        return mergedMsgList;
    }


    /**
     * Returns null for null input or when deserialization throws, so callers see a corrupt file as
     * no stored log.
     */
    private AnalyticsLog deserializeLog(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            AnalyticsLog log = new AnalyticsLog();
            new com.talrabex.serializer.Deserializer().deserialize(log, data);
            return log;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null log or a failed serialization; callers then skip the write.
     */
    private byte[] serializeLog(AnalyticsLog log) {
        if (log == null) {
            return null;
        }
        byte[] data = null;
        try {
            data = new com.talrabex.serializer.Serializer().serialize(log);
        } catch (Exception e) {
            Logger3.error("serialize log failed", e);
        }
        return data;
    }


    /**
     * Check if legal to send
     *
     * @return 发送模式是否合法.不合法返回false
     */
    private boolean checkPolicy2(boolean isNewSession) {
        // Being offline fails the check before any strategy is consulted.
        if (!DeviceInfo2.isNetworkConnected(mAppContext)) {
            Logger3.debug("network unavailable");
            return false;
        }

        // The strategy is re-chosen from the current type on every call, so a policy update takes
        // effect at the next check.
        ReportPolicies.PolicyStrategy policy = policyHolder.getPolicy(isNewSession);
        boolean legit = policy.checkPolicy(isNewSession);
        return legit;
    }

    /**
     * @return 缓存条数超过最小缓存数量则返回true, 否则返回false
     */
    private boolean isCacheFull(LogCache cacheList) {
        return cacheList.getCacheListSize() > minCacheSize;
    }

    /**
     * 构建并发送日志
     */
    private void sendLog() {
        LogSender sendHelper;
        try {
            AnalyticsLog analyticsLog = buildLog();
            if (!hasData(analyticsLog)) {
                Logger3.error("data not legitimate!");
                long ctm = System.currentTimeMillis();
                long lastTs = sendConfig.last_request_ts;
                // 86,400,000 ms is one day; two timestamps on opposite sides of UTC midnight give
                // different quotients, which triggers one online-config fetch per day even with
                // nothing to send.
                if ((ctm / 86400000) != (lastTs / 86400000)) {
                    sendHelper = new LogSender(mAppContext, sendConfig);
                    sendHelper.setPolicyListener(this);
                    sendHelper.getOnlineConfig();
                }
                return;
            }
            sendHelper = new LogSender(mAppContext, sendConfig);
            sendHelper.setPolicyListener(this);
            // Trimming also updates the window counters, which are saved to preferences only on
            // the next cache save.
            analyticsLog = trimLogToLimit(analyticsLog);
            sendHelper.setAnalyticsLog(analyticsLog);
            sendHelper.setEncrypt(shouldEncrypt());
            // The regular path passes 0, while sendDailyLog passes 1.
            sendHelper.senderEntrance(0);
        } catch (Throwable t) {
            if (t instanceof OutOfMemoryError) {
            }
            if (t != null) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as sendLog, but builds in mode 2 and passes 1 to senderEntrance. It
     * is reached only from a forced type-1 call while online.
     */
    private void sendDailyLog() {
        LogSender sendHelper;
        try {
            AnalyticsLog analyticsLog = buildDailySendLog(SEND_DAILY_CACHE);
            if (!hasData(analyticsLog)) {
                Logger3.error("no daily data need to be send");
                long ctm = System.currentTimeMillis();
                long lastTs = sendConfig.last_request_ts;
                if ((ctm / 86400000) != (lastTs / 86400000)) {
                    sendHelper = new LogSender(mAppContext, sendConfig);
                    sendHelper.setPolicyListener(this);
                    sendHelper.getOnlineConfig();
                }
                return;
            }
            sendHelper = new LogSender(mAppContext, sendConfig);
            sendHelper.setPolicyListener(this);
            analyticsLog = trimLogToLimit(analyticsLog);
            sendHelper.setAnalyticsLog(analyticsLog);
            sendHelper.setEncrypt(shouldEncrypt());
            sendHelper.senderEntrance(1);
        } catch (Throwable t) {
            if (t instanceof OutOfMemoryError) {
            }
            if (t != null) {
                t.printStackTrace();
            }
        }
    }


    private boolean hasData(AnalyticsLog l) {
        if (l == null || l.getInstantMsgList() == null || l.getInstantMsgListSize() == 0) {
            Logger3.error("No data to send");
            return false;
        }
        return true;
    }

    /**
     * @return For MAX_EVENTS, trim the log, to avoid the oversized log
     */
    private AnalyticsLog trimLogToLimit(AnalyticsLog log) {
        List<InstantMsg> msgList = log.getInstantMsgList();
        int totalGameEvents = 0;
        int totalEvents = 0;
        if (msgList != null && msgList.size() > 0) {
            int size = msgList.size();
            for (int i = 0; i < size; i++) {
                totalGameEvents += msgList.get(i).getGameEventSize();
                totalEvents += msgList.get(i).getEventListSize();
            }
        }

        long ctm = System.currentTimeMillis();
        long lastTs = lastSessionStartTs;
        // A new window counts only this log. Example: 5200 plain events gives an excess of 200,
        // the trim removes 200, the count becomes 5000 and the window start moves to now.
        if (ctm - lastTs > SESSION_LENGTH) {
            int gdiffcount = totalGameEvents - MAX_EVENTS;
            int ediffcount = totalEvents - MAX_EVENTS;
            if (gdiffcount > 0 || ediffcount > 0) {
                trimEvents(gdiffcount, ediffcount, msgList);
            }
            gameEventCount = gdiffcount > 0 ? MAX_EVENTS : totalGameEvents;
            eventCount = ediffcount > 0 ? MAX_EVENTS : totalEvents;
            lastSessionStartTs = ctm;
        } else {
            // Within a window the excess is the previous count plus this log minus 5000. Example:
            // 4800 counted plus 300 new gives 100 to trim and a count of 5000. A count already
            // above 5000 makes this log's whole total the excess.
            int gkcount = gameEventCount > MAX_EVENTS ? totalGameEvents : (gameEventCount + totalGameEvents - MAX_EVENTS);
            int kvcount = eventCount > MAX_EVENTS ? totalEvents : (eventCount + totalEvents - MAX_EVENTS);
            if (gkcount > 0 || kvcount > 0) {
                trimEvents(gkcount, kvcount, msgList);
            }

            // A trim pins the count at 5000; otherwise the new events are added to it.
            gameEventCount = gkcount > 0 ? MAX_EVENTS : (gameEventCount + totalGameEvents);
            eventCount = kvcount > 0 ? MAX_EVENTS : (eventCount + totalEvents);
        }
        return log;
    }

    /**
     * @ 将msgList中超出的gkcount,kvcount移除。
     */
    private void trimEvents(int gkcount, int kvcount, List<InstantMsg> msgList) {
        int len = msgList.size();
        if (gkcount > 0) {
            // Trims from the end: the last message's list is shortened first, and earlier lists
            // are emptied in turn until the excess is covered. Example: an excess of 7 with lists
            // of 3 then 5 clears the 5, then removes 2 from the tail of the 3, leaving 1.
            for (int i = len - 1; i >= 0; i--) {
                List<Event> sessionList = msgList.get(i).getGameEventList();
                int count = sessionList.size();
                if (count >= gkcount) {
                    int index = count - gkcount;
                    // j counts down, so each removal leaves the indexes still to be removed
                    // unchanged.
                    for (int j = count - 1; j >= index; j--) {
                        sessionList.remove(j);
                    }
                    break;
                } else {
                    gkcount -= count;
                    sessionList.clear();
                }
            }
        }

        if (kvcount > 0) {
            for (int i = len - 1; i >= 0; i--) {
                List<Event> sessionList = msgList.get(i).getEventList();
                int count = sessionList.size();
                if (count >= kvcount) {
                    int index = count - kvcount;
                    for (int j = count - 1; j >= index; j--) {
                        sessionList.remove(j);
                    }
                    break;
                } else {
                    kvcount -= count;
                    sessionList.clear();
                }
            }
        }
    }


    private boolean shouldEncrypt() {
        return Config2.sEncrypt;
    }


    /**
     * Registered on each LogSender through setPolicyListener. Only the stored type and interval
     * change here; the strategy is rebuilt at the next checkPolicy2.
     */
    @Override
    public void onPolicyChanged(EventPolicy policy) {
        policyHolder.set_Report_Policy_And_Interval_From_MyPolicy(policy);
    }


    /**
     * 这个类用于根据策略获取相应的策略实例
     * policyType 代表当前的策略
     * interval     代表某些策略的时间间隔
     */
    public class PolicyHolder {
        private int policyType = -1;
        private int policyInterval = -1;
        private int defaultPolicyType = -1;
        private int defaultPolicyInterval = -1;
        private ReportPolicies.PolicyStrategy currentPolicy;

        public PolicyHolder() {
            super();
            int[] res = eventPolicy.getPolicyAndInterval();
            policyType = res[0];
            policyInterval = res[1];
        }

        /**
         * The EventPolicy type wins unless it is -1, in which case the defaults apply. The
         * defaults also start at -1, which createPolicy maps to InstantPolicy. isNewSession is not
         * used here.
         */
        protected void setPolicy(boolean isNewSession) {
            int type;
            int interval;
            //如果dashboard有则以dashboard为准
            if (policyType != -1) {
                type = policyType;
                interval = policyInterval;
            } else {//否则赋默认的值
                type = defaultPolicyType;
                interval = defaultPolicyInterval;
            }
            currentPolicy = createPolicy(type, interval);
            Logger3.debug("Current Report Policy : " + currentPolicy.getClass().getSimpleName());
        }

        public ReportPolicies.PolicyStrategy getPolicy(boolean isNewSession) {
            setPolicy(isNewSession);
            return currentPolicy;
        }

        /**
         * Reuses currentPolicy when it already has the needed class, so strategy state survives
         * repeated calls; a reused IntervalPolicy receives the new interval. Types 0, 1, 4, 5, 6
         * and 8 have their own strategies, and any other type, including -1, gets InstantPolicy.
         */
        private ReportPolicies.PolicyStrategy createPolicy(int policyType,
                                                           int policyInterval) {
            ReportPolicies.PolicyStrategy policy;
            switch (policyType) {
                case 0:
                    policy = currentPolicy instanceof ReportPolicies.InstantPolicy ?
                            currentPolicy : new ReportPolicies.InstantPolicy();
                    break;
                case 1:
                    policy = currentPolicy instanceof ReportPolicies.DelayPolicy ?
                            currentPolicy : new ReportPolicies.DelayPolicy();
                    break;
                case 6:
                    if (currentPolicy instanceof ReportPolicies.IntervalPolicy) {
                        policy = currentPolicy;
                        ((ReportPolicies.IntervalPolicy) policy).setInterval(policyInterval);
                    } else {
                        policy = new ReportPolicies.IntervalPolicy(sendConfig, policyInterval);
                    }
                    break;
                case 5:
                    policy = currentPolicy instanceof ReportPolicies.ContextPolicy ?
                            currentPolicy : new ReportPolicies.ContextPolicy(mAppContext);
                    break;
                case 4:
                    policy = currentPolicy instanceof ReportPolicies.StartupPolicy ?
                            currentPolicy : new ReportPolicies.StartupPolicy(sendConfig);
                    break;
                case 8:
                    policy = currentPolicy instanceof ReportPolicies.ConfigPolicy ?
                            currentPolicy : new ReportPolicies.ConfigPolicy(sendConfig);
                    break;
                default:
                    policy = currentPolicy instanceof ReportPolicies.InstantPolicy ?
                            currentPolicy : new ReportPolicies.InstantPolicy();
                    break;
            }
            return policy;
        }

        /**
         * 设置默认的发送模式和发送时间间隔
         */
        public void set_Report_Policy_And_Interval(int policy, int interval) {
            defaultPolicyType = policy;
            defaultPolicyInterval = interval;
        }


        public void set_Report_Policy_And_Interval_From_MyPolicy(EventPolicy myPolicy) {

            // Index 0 holds the type and index 1 the interval. The defaults are left untouched.
            int[] res = myPolicy.getPolicyAndInterval();
            policyType = res[0];
            policyInterval = res[1];

        }
    }
}
