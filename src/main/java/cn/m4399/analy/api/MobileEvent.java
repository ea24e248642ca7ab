package cn.m4399.analy.api;

import cn.m4399.analy.StringUtils2;
import cn.m4399.analy.control.AnalyticsController;
import cn.m4399.analy.model.bean.EventData;

/**
 * MobileEvent is used to make event data, and send to server, with properties.
 */
public final class MobileEvent {
    private final EventData eventData;

    /**
     * Thin builder over EventData. Nothing is sent until commit().
     */
    private MobileEvent(String name) {
        this.eventData = new EventData(name);
    }

    /**
     * Create a custom {@link MobileEvent}.
     *
     * @param name the event name
     * @return MobileEvent
     */
    public static MobileEvent maker(String name) {
        return new MobileEvent(name);
    }

    /**
     * Create a page viewing {@link MobileEvent}.
     *
     * @return MobileEvent
     */
    public static MobileEvent viewMaker() {
        // "$view" is the event name used for page views.
        return new MobileEvent("$view");
    }

    /**
     * Finish this MobileEvent, and hand it over to be sent.
     */
    public void commit() {
        // The client timestamp is taken at commit, not at creation. Events committed while the SDK
        // is not initialized are dropped by the controller.
        this.eventData.makeClientTimestamp();
        AnalyticsController.getInstance().track(this.eventData);
    }

    /**
     * Set property for the {@link MobileEvent}.
     *
     * @param key   The key of property
     * @param value Value of property
     * @return MobileEvent itself
     */
    public MobileEvent property(String key, String value) {
        // Null or empty keys and null string values are skipped silently. The Number overload
        // below does not check its value for null.
        if (!StringUtils2.isEmpty(key) && value != null) {
            this.eventData.put(key, value);
        }
        return this;
    }

    /**
     * Set property for the {@link MobileEvent}.
     *
     * @param key   The key of property
     * @param value Value of property
     * @return MobileEvent itself
     */
    public MobileEvent property(String key, Number value) {
        if (key != null && !key.isEmpty()) {
            this.eventData.put(key, value);
        }
        return this;
    }

    /**
     * Set property for the {@link MobileEvent}.
     *
     * @param key   The key of property
     * @param value Value of property
     * @return MobileEvent itself
     */
    public MobileEvent property(String key, boolean value) {
        if (key != null && !key.isEmpty()) {
            this.eventData.put(key, value);
        }
        return this;
    }

    /**
     * Collect this viewing to the route path in {@link MobileEvent}.
     *
     * @param route the name of route
     * @return MobileEvent itself
     */
    public MobileEvent route(String route) {
        this.eventData.setLogRoute(route);
        return this;
    }

    /**
     * Start to make a MobileEvent tracker with an inner-timer, then {@link MobileEvent#commit()} when to finish this tracker, and get inner timer-duration.
     *
     * @return MobileEvent itself
     */
    public MobileEvent startTrack(String name) {
        this.eventData.startTracker(name);
        return this;
    }

    /**
     * Add tag to the event.
     *
     * @param tag the event tag
     * @return MobileEvent itself
     */
    public MobileEvent tag(String tag) {
        this.eventData.setTag(tag);
        return this;
    }

    /**
     * Add title to event.
     *
     * @param title Title of event
     * @return MobileEvent
     */
    public MobileEvent title(String title) {
        // A null title adds no $title property, because property() skips null strings.
        return property("$title", title);
    }

    /**
     * Start to make a MobileEvent tracker with an inner-timer, then {@link MobileEvent#commit()} when to finish this tracker, and get inner timer-duration.
     *
     * @return MobileEvent itself
     */
    public MobileEvent startTrack() {
        // The no-name variant passes an empty string as the tracker name.
        this.eventData.startTracker("");
        return this;
    }
}
