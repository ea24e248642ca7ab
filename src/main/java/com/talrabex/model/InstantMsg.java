package com.talrabex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The events and errors of one region of a log (a session, or a day "D" + yyyyMMdd once merged).
 */
public class InstantMsg implements Serializable {
    public String id;
    public List<Event> events;
    public List<Error> errors;

    public InstantMsg() {
    }

    /**
     * Copies the id and each event and error.
     */
    public InstantMsg(InstantMsg other) {
        this.id = other.id;
        if (other.events != null) {
            events = new ArrayList<Event>();
            for (Event event : other.events) {
                events.add(new Event(event));
            }
        }
        if (other.errors != null) {
            errors = new ArrayList<Error>();
            for (Error error : other.errors) {
                errors.add(new Error(error));
            }
        }
    }

    public String getId() {
        return id;
    }

    public InstantMsg setId(String id) {
        this.id = id;
        return this;
    }

    public List<Event> getEventList() {
        return events;
    }

    public int getEventListSize() {
        return events == null ? 0 : events.size();
    }

    public void addInEventList(Event event) {
        if (events == null) {
            events = new ArrayList<Event>();
        }
        events.add(event);
    }

    public List<Error> getErrorList() {
        return errors;
    }

    public int getErrorListSize() {
        return errors == null ? 0 : errors.size();
    }

    public void addInErrorList(Error error) {
        if (errors == null) {
            errors = new ArrayList<Error>();
        }
        errors.add(error);
    }

    @Override
    public String toString() {
        return "InstantMsg(id:" + id + ", events:" + events + ", errors:" + errors + ")";
    }
}
