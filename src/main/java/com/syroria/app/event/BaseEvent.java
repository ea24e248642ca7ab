package com.syroria.app.event;

/**
 * The EventBus message of the older screens: an event name, a string value, an int value and an
 * object of type T.
 */
public class BaseEvent<T> {

    private String event;
    private String value;
    private int intValue;
    private T object;

    public BaseEvent() {
    }

    public BaseEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
