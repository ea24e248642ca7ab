/*
 * Base for serializable analytics records: each holds an id, a name, two millisecond timestamps
 * and a PropertyMap, and subclasses turn them into JSON through JsonConvertible. The put overloads
 * only forward to the shared PropertyMap, which sorts and encodes the values. Both timestamps stay
 * 0 until makeClientTimestamp or makeSendTimestamp is called, so a subclass has to call them
 * before serializing if real times are wanted.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.TimeUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class AbsData implements JsonConvertible, Serializable {
    protected String id;
    /**
     * 事件创建时间。单位：毫秒
     */
    protected long createTimestamp;

    /**
     * 上报SDK本次组包时时间。单位：毫秒
     */
    protected long sendTimestamp;

    protected PropertyMap propertyMap;
    protected String name;

    public AbsData(String name) {
        // The id starts empty and keeps that value until setId is called, for example from a
        // subclass's makeClientTimestamp.
        this.id = "";
        this.propertyMap = new PropertyMap();
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 记录事件的客户端时间。
     */
    public void makeClientTimestamp() {
        this.createTimestamp = TimeUtils.currentTimeMillis();
    }

    /**
     * 记录组包时间。
     */
    public void makeSendTimestamp() {
        this.sendTimestamp = TimeUtils.currentTimeMillis();
    }

    public void put(String key, String value) {
        propertyMap.put(key, value);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void put(String key, Number value) {
        propertyMap.put(key, value);
    }

    public void put(String key, boolean value) {
        // The boolean is turned into text and sent to the String overload, so it is stored quoted:
        // true becomes "true" in the JSON, not a bare literal.
        propertyMap.put(key, String.valueOf(value));
    }

    public void put(Map<String, String> properties) {
        propertyMap.put(properties);
    }

    public void put(String key, List<String> values) {
        propertyMap.put(key, values);
    }
}
