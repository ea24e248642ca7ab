/*
 * Models a tracked analytics event. The constructor records whether today is the install day, and
 * tracking can time the gap between startTracker and serialization. toJsonString closes any open
 * timer, adds its duration as a property, joins the properties in sorted key order, and puts them
 * after the DeviceInfo2 sections from SdkContext in a single JSON object.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.Prefs;
import cn.m4399.analy.SdkContext;
import cn.m4399.analy.RandomUtils;
import cn.m4399.analy.StringUtils2;
import cn.m4399.analy.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class EventData extends AbsData {
    private String tag;
    private String logRoute;

    /**
     * On the first construction ever, the current time is saved under $first_install_time and the
     * event counts as first day. Later events compare that saved time with today. Through AbsData
     * the flag is stored as a quoted string.
     */
    public EventData(String name) {
        super(name);
        this.logRoute = "[]";

        boolean isFirstDay = false;
        if (Prefs.contains2("$first_install_time")) {
            // 安装时间是否为当天
            long firstInstallTime = Prefs.getLong2("$first_install_time", 0L);
            Date firstDate = new Date(firstInstallTime);
            isFirstDay = TimeUtils.isSameDay(firstDate, new Date());
        } else {
            // 首次记录安装时间
            Prefs.putLong("$first_install_time", TimeUtils.currentTimeMillis());
            isFirstDay = true;
        }
        put("$is_first_day", isFirstDay);
    }

    /**
     * Looks up the start time by name plus tag. If one is found, it is removed so the duration is
     * added only once. For example, start 1000 and now 1750 store $event_duration = 750.
     */
    private void stopTracker() {
        Map<String, Long> timestamps = SdkContext.getTimestamps();
        Long start = timestamps.get(getKey());
        if (start != null) {
            timestamps.remove(getKey());
            put("$event_duration", TimeUtils.currentTimeMillis() - start); // ms
        }
    }

    /**
     * A null name or tag counts as empty. Name "login" with tag "a" gives key "logina", and with
     * no tag it gives "login".
     */
    public String getKey() {
        return StringUtils2.nullToEmpty(name) + StringUtils2.nullToEmpty(tag);
    }

    @Override
    public void makeClientTimestamp() {
        super.makeClientTimestamp();
        // The id joins the creation time and eight random characters, for example 1000 gives
        // "1000_" followed by those characters.
        setId(createTimestamp + "_" + RandomUtils.randomString(8));
    }

    public void setLogRoute(String logRoute) {
        this.logRoute = logRoute == null ? "[]" : logRoute;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the tag before building the key, so stopTracker later finds the same entry. A second
     * start with the same name and tag overwrites the earlier start time.
     */
    public void startTracker(String tag) {
        this.tag = tag;
        SdkContext.getTimestamps().put(getKey(), TimeUtils.currentTimeMillis());
    }

    /**
     * Has a side effect: it calls stopTracker first, so serializing can add $event_duration and
     * removes the shared timestamp entry.
     */
    @Override
    public String toJsonString() {
        stopTracker();

        StringBuilder builder = new StringBuilder();
        Map<String, Object> properties = propertyMap.properties;
        Iterator<String> it = properties.keySet().iterator();
        String key;
        while (it.hasNext()) {
            key = it.next();

            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            builder.append(properties.get(key));
            builder.append(",");
        }

        // 去除最后一个逗号，如果有
        int index = builder.length() - 1;
        // Drops the final comma. For example, "\"a\":1," of length 6 gives index 5 and "\"a\":1".
        // With no properties the index is -1 and the result is empty.
        String property = (index > 0) ? builder.toString().substring(0, index) : builder.toString();
        String eventData = String.format(
                "\"event\":\"%s\"," +
                        "\"client_timestamp\":%s, \"$flush_time\":%s, \"reporting_id\":\"%s\", \"$logroute\":%s, " +
                        "\"properties\":{%s}",
                name,
                createTimestamp, sendTimestamp, getId(),
                logRoute,
                property);

        // json content.
        // 组包
        return String.format("{%s,%s}",
                SdkContext.getSdkInfo().buildJsonSection(),
                eventData);
    }
}
