package com.talrabex.model;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.TException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The events and errors of one region of a log (a session, or a day "D" + yyyyMMdd once merged),
 * and the region's game events. Written field-tagged: the id, then each list that is set.
 */
public class InstantMsg implements TBase<InstantMsg, InstantMsg.membersEnum>, Serializable {
    private static final TStruct STRUCT_DESC = new TStruct("InstantMsg");
    private static final TField ID_DESC = new TField("id", TType.STRING, (short) 1);
    private static final TField EVENTS_DESC = new TField("events", TType.LIST, (short) 2);
    private static final TField ERRORS_DESC = new TField("errors", TType.LIST, (short) 3);
    private static final TField GAME_EVENTS_DESC = new TField("game_events", TType.LIST, (short) 4);

    public String id;
    public List<Event> events;
    public List<Error> errors;
    public List<Event> gameEvents;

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
        if (other.gameEvents != null) {
            gameEvents = new ArrayList<Event>();
            for (Event event : other.gameEvents) {
                gameEvents.add(new Event(event));
            }
        }
    }

    @Override
    public InstantMsg getCopy() {
        return new InstantMsg(this);
    }

    @Override
    public void initNull() {
        id = null;
        events = null;
        errors = null;
        gameEvents = null;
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

    /**
     * Never null, so a trim can clear it like the event list.
     */
    public List<Event> getGameEventList() {
        if (gameEvents == null) {
            gameEvents = new ArrayList<Event>();
        }
        return gameEvents;
    }

    public int getGameEventSize() {
        return gameEvents == null ? 0 : gameEvents.size();
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (id != null) {
            oprot.writeFieldBegin(ID_DESC);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }
        writeList(oprot, EVENTS_DESC, events);
        writeList(oprot, ERRORS_DESC, errors);
        writeList(oprot, GAME_EVENTS_DESC, gameEvents);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    private static void writeList(TProtocol oprot, TField desc, List<? extends TBase> list) throws TException {
        if (list == null) {
            return;
        }
        oprot.writeFieldBegin(desc);
        oprot.writeListBegin(new TList(TType.STRUCT, list.size()));
        for (TBase element : list) {
            element.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
    }

    /**
     * A known id of another type, or an unknown id, is skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                id = iprot.readString();
            } else if ((field.id == 2 || field.id == 4) && field.type == TType.LIST) {
                List<Event> list = new ArrayList<Event>();
                int size = iprot.readListBegin().size;
                for (int i = 0; i < size; i++) {
                    Event event = new Event();
                    event.read(iprot);
                    list.add(event);
                }
                iprot.readListEnd();
                if (field.id == 2) {
                    events = list;
                } else {
                    gameEvents = list;
                }
            } else if (field.id == 3 && field.type == TType.LIST) {
                errors = new ArrayList<Error>();
                int size = iprot.readListBegin().size;
                for (int i = 0; i < size; i++) {
                    Error error = new Error();
                    error.read(iprot);
                    errors.add(error);
                }
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        return "InstantMsg(id:" + id + ", events:" + events + ", errors:" + errors + ")";
    }

    public enum membersEnum implements TFieldIdEnum {
        ID((short) 1, "id"),
        EVENTS((short) 2, "events"),
        ERRORS((short) 3, "errors"),
        GAME_EVENTS((short) 4, "game_events");

        private final short thriftId;
        private final String fieldName;

        membersEnum(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static membersEnum findByThriftId(int thriftId) {
            for (membersEnum m : values()) {
                if (m.thriftId == thriftId) {
                    return m;
                }
            }
            return null;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }
    }
}
