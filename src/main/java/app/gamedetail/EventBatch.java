/*
 * Groups events under one event name. The single-event constructor takes its name from that event,
 * and addEvent ignores null.
 */
package app.gamedetail;

import com.talrabex.model.Event;

import java.util.ArrayList;
import java.util.List;

class EventBatch {
    public String eventName = null;
    public List<Event> events = new ArrayList<>();

    public EventBatch() {

    }

    public EventBatch(String eventName, List<Event> events) {
        this.eventName = eventName;
        this.events = events;
    }

    public EventBatch(Event e) {
        this.eventName = e.mName;
        this.events.add(e);
    }

    public void addEvent(Event e) {
        if (e != null)
            this.events.add(e);
    }
}
