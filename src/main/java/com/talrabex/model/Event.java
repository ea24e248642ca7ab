/*
 * Holds one event record (a name, a string-keyed map of PropertyValue entries, optional duration
 * and acc values and a timestamp) and moves it to and from Thrift protocols. read and write pick a
 * scheme by the protocol's scheme class. StandardScheme writes tagged fields that the reader may
 * meet in any order or skip, while TupleScheme writes the values in a fixed order with a two-bit
 * mask for the optional ones. Presence of name and properties is tracked by null, and presence of
 * duration, acc and ts by bits in mFieldsMark, which the setters and both readers set. The
 * standard reader also derives mKv from the properties, turning parseable JSON values into
 * JSONObject instances.
 */
package com.talrabex.model;

import com.talrabex.serializer.BaseStandardScheme;
import com.talrabex.serializer.BaseTupleScheme;
import com.talrabex.serializer.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import com.talrabex.serializer.IScheme;
import org.apache.thrift.meta_data.MapMetaData;
import com.talrabex.serializer.SchemeFactory;
import com.talrabex.serializer.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.BitUtils;

public class Event implements TBase<Event, Event.MembersEnum>, Serializable, Cloneable {

    /**
     * Wire ids for the five fields. They must match the ids in MembersEnum and its codeOf switch,
     * since readFields dispatches on these constants and getEnumOf on codeOf.
     */
    private static final short FIELD_ID_DURATION = 3;
    private static final short FIELD_ID_ACC = 4;
    private static final short FIELD_ID_TIMESTAMP = 5;
    private static final short FIELD_ID_NAME = 1;
    private static final short FIELD_ID_PROPERTIES = 2;

    /**
     * Struct header passed to writeStructBegin; it carries the simple class name, Event.
     */
    private static final TStruct STRUCT_EVENT = new TStruct(
            Event.class.getSimpleName());
    /**
     * The types agree with how the readers consume each field: STRING as a string, MAP as a map,
     * I64 as a long and I32 as an int.
     */
    private static final TField FIELD_NAME = new TField("name",
            TType.STRING, FIELD_ID_NAME);
    private static final TField FIELD_PROPERITES = new TField(
            "properties", TType.MAP, FIELD_ID_PROPERTIES);
    private static final TField FIELD_DURATION = new TField("duration",
            TType.I64, FIELD_ID_DURATION);
    private static final TField FIELD_ACC = new TField("acc",
            TType.I32, FIELD_ID_ACC);
    private static final TField FIELD_TS = new TField("ts",
            TType.I64, FIELD_ID_TIMESTAMP);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching scheme. read and
     * write look up protocol.getScheme() here, so only the two classes registered below are
     * served.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> mSchemeMap = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

    static {
        mSchemeMap.put(org.apache.thrift.scheme.StandardScheme.class,
                new StandardSchemeFactory());
        mSchemeMap.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Bit positions inside mFieldsMark. DURATION_BIT and ACC_BIT also serve as positions in the
     * two-bit set written by TupleScheme, so changing them changes the tuple format. TIMESTAMP_BIT
     * is never written there because ts is always sent.
     */
    private static final int DURATION_BIT = 0;
    private static final int ACC_BIT = 1;
    private static final int TIMESTAMP_BIT = 2;
    /**
     * Presence bits for the primitive fields, which cannot use null: bit 0 is duration, bit 1 is
     * acc and bit 2 is ts. For example, setting duration and ts gives 0b101 = 5.
     */
    private short mFieldsMark = 0;

    /**
     * The members declared OPTIONAL in mFieldMetaData, the same two that TupleScheme sends behind
     * its bit set.
     */
    private MembersEnum[] mMembersEnum = { MembersEnum.duration,
            MembersEnum.acc };

    // string name
    public String mName;
    // map<String,PropertyValue> properties
    public Map<String, PropertyValue> mPropertys;
    // duration
    public long mDuration;
    // acc
    public int acc;
    // ts
    public long mTimeStamp;
    
    /**
     * Holds the properties under the same keys, filled by the standard reader through buildKvMap,
     * with JSON-typed values parsed into JSONObject where possible. The three-argument constructor
     * starts it empty.
     */
    public Map<String, Object> mKv;

    /**
     * Per-member metadata, built once when the class initialises and registered with FieldMetaData
     * under Event.class. The published map is read-only.
     */
    public static final Map<MembersEnum, FieldMetaData> mFieldMetaData;
    static {
        Map<MembersEnum, FieldMetaData> tmpMap = new EnumMap<MembersEnum, FieldMetaData>(
                MembersEnum.class);
        // The second argument is REQUIRED for name, properties and ts, the fields this class requires
        // when reading. It is OPTIONAL for duration and acc, which are tracked by presence bits.
        tmpMap.put(MembersEnum.name, new FieldMetaData(
                "name", TFieldRequirementType.REQUIRED, new FieldValueMetaData(
                        TType.STRING)));
        // Describes properties as a map with string keys and PropertyValue struct values, the same
        // shape writeFields declares in its map header.
        tmpMap.put(MembersEnum.properties,
                new FieldMetaData("properties", TFieldRequirementType.REQUIRED,
                        new MapMetaData(
                                TType.MAP,
                                new FieldValueMetaData(
                                        TType.STRING),
                                new StructMetaData(
                                        TType.STRUCT, PropertyValue.class))));
        tmpMap.put(MembersEnum.duration, new FieldMetaData(
                "duration", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        TType.I64)));
        tmpMap.put(MembersEnum.acc, new FieldMetaData("acc",
                TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(MembersEnum.ts, new FieldMetaData("ts",
                TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
        // Wrapped before publishing so that holders of mFieldMetaData cannot change the shared
        // table.
        mFieldMetaData = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.put(Event.class, mFieldMetaData);
    }

    /**
     * Names each field with its wire id. getEnumOf, codeOf and nameOf turn an id or a field name
     * back into a member.
     */
    public enum MembersEnum implements TFieldIdEnum {
        name((short) 1, "name"), properties((short) 2, "properties"), duration(
                (short) 3, "duration"), acc((short) 4, "acc"), ts((short) 5,
                "ts");
        /**
         * Filled once by the static block below. That block runs after all constants exist, so
         * nameOf sees every member; an unknown name gives null.
         */
        private static final Map<String, MembersEnum> mNameEnumMap =
                new HashMap<String, MembersEnum>();
        private final short mFieldId;
        private final String mName;
        static {
            for (MembersEnum v : EnumSet.allOf(MembersEnum.class)) {
                mNameEnumMap.put(v.getFieldName(), v);
            }
        }

        /**
         * Maps a wire id to its member by a fixed switch, not by enum order; ids outside 1 to 5
         * give null. For example, codeOf(4) returns acc and codeOf(6) returns null.
         */
        public static MembersEnum codeOf(int id) {
            switch (id) {
                case 1:
                    return name;
                case 2:
                    return properties;
                case 3:
                    return duration;
                case 4:
                    return acc;
                case 5:
                    return ts;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as codeOf, but an unknown id throws IllegalArgumentException instead of
         * returning null.
         */
        public static MembersEnum safeCodeOf(int id) {
            MembersEnum value = codeOf(id);
            if (value == null) {
                throw new IllegalArgumentException("Field " + id
                        + " doesn't exist!");
            }
            return value;
        }

        public static MembersEnum nameOf(String name) {
            return mNameEnumMap.get(name);
        }

        private MembersEnum(short id, String name) {
            mFieldId = id;
            mName = name;
        }

        @Override
        public short getThriftFieldId() {
            return mFieldId;
        }

        @Override
        public String getFieldName() {
            return mName;
        }
    }

    /**
     * Leaves every reference null, every number zero and mFieldsMark at 0, so no optional field
     * counts as present and mKv stays null.
     */
    public Event() {
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show in this event.
     * Only the ts bit is set; duration and acc stay absent until their setters run, and mKv starts
     * empty instead of being derived from properties.
     */
    public Event(String name, Map<String, PropertyValue> properties,
            long timeStamp) {
        this();
        this.mName = name;
        this.mPropertys = properties;
        this.mTimeStamp = timeStamp;
        mKv = new HashMap<String, Object>();
        retainTimeStamp(true);
    }

    /**
     * Copies the presence bits first, then the values. Properties are copied entry by entry
     * through the PropertyValue copy constructor, while mKv gets a new map that shares its values
     * with the other event. The primitives are copied whatever their bits say, so an absent
     * duration keeps its stored number.
     */
    public Event(Event other) {
        mFieldsMark = other.mFieldsMark;
        if (other.isNameExist()) {
            this.mName = other.mName;
        }
        if (other.isStringPropertyValueMapExist()) {
            Map<String, PropertyValue> map = new HashMap<String, PropertyValue>();
            for (Map.Entry<String, PropertyValue> entry : other.mPropertys
                    .entrySet()) {
                String other_element_key = entry.getKey();
                PropertyValue other_element_value = entry.getValue();
                PropertyValue copy_element_value = new PropertyValue(
                        other_element_value);
                map.put(other_element_key, copy_element_value);
            }
            mPropertys = map;
        }
        if (other.mKv != null) {
            Map<String, Object> kv = new HashMap<String, Object>();
            for (Map.Entry<String, Object> entry : other.mKv.entrySet()) {
                kv.put(entry.getKey(), entry.getValue());
            }
            this.mKv = kv;
        } 
        this.mDuration = other.mDuration;
        this.acc = other.acc;
        this.mTimeStamp = other.mTimeStamp;
    }

    @Override
    public Event getCopy() {
        return new Event(this);
    }

    /**
     * Returns the event to the no-data state: both references null, all three bits clear and the
     * numbers zero. mKv is left as it is.
     */
    @Override
    public void initNull() {
        this.mName = null;
        this.mPropertys = null;
        retainDuration(false);
        mDuration = 0;
        retainAcc(false);
        acc = 0;
        retainTimeStamp(false);
        mTimeStamp = 0;
    }

    public String getName() {
        return mName;
    }

    public Event setName(String name) {
        this.mName = name;
        return this;
    }

    public void setNameNull() {
        this.mName = null;
    }

    public boolean isNameExist() {
        return this.mName != null;
    }

    /**
     * Only false has an effect, clearing the name. true changes nothing, because name presence is
     * its non-null state; the readers call it with true after assigning.
     */
    public void retainEventName(boolean extraTag) {
        if (!extraTag) {
            setNameNull();
        }
    }

    /**
     * A null map counts as zero entries.
     */
    public int getStringPropertyValueMapSize() {
        return (this.mPropertys == null) ? 0 : this.mPropertys.size();
    }

    /**
     * Creates the map on first use, so adding to an event with null properties makes them present
     * for checkNecessaryField.
     */
    public void putIntoStringPropertyValueMap(String key, PropertyValue value) {
        if (this.mPropertys == null) {
            this.mPropertys = new HashMap<String, PropertyValue>();
        }
        this.mPropertys.put(key, value);
    }

    public Map<String, PropertyValue> getProperties() {
        return this.mPropertys;
    }
    
    public Map<String, Object> getKV() {
        return this.mKv;
    }
    
    public void setKV(Map<String, Object> kv) {
        this.mKv = kv;
    }

    public Event setProperties(Map<String, PropertyValue> properties) {
        this.mPropertys = properties;
        return this;
    }

    public void setStringPropertyValueMapNull() {
        this.mPropertys = null;
    }

    public boolean isStringPropertyValueMapExist() {
        return this.mPropertys != null;
    }

    /**
     * Like retainEventName: only false clears the map, and true keeps whatever is there.
     */
    public void retainProperties(boolean extraTag) {
        if (!extraTag) {
            setStringPropertyValueMapNull();
        }
    }

    public long getDuration() {
        return this.mDuration;
    }

    /**
     * Storing a value also marks it present, so both writers send it. getDuration returns the
     * stored number whether or not the bit is set, which is zero after initNull.
     */
    public Event setDuration(long duration) {
        this.mDuration = duration;
        retainDuration(true);
        return this;
    }

    private boolean isHaveDuration() {
        return BitUtils.isSet(mFieldsMark, DURATION_BIT);
    }

    /**
     * Records through BitUtils whether duration counts as present; isHaveDuration reads the same
     * bit back.
     */
    private void retainDuration(boolean extraTag) {
        mFieldsMark = BitUtils.setBit(mFieldsMark, DURATION_BIT,
                extraTag);
    }

    private int getAcc() {
        return this.acc;
    }

    public Event setAcc(int acc) {
        this.acc = acc;
        retainAcc(true);
        return this;
    }

    private boolean isHaveAcc() {
        return BitUtils.isSet(mFieldsMark, ACC_BIT);
    }

    public void retainAcc(boolean extraTag) {
        mFieldsMark = BitUtils.setBit(mFieldsMark, ACC_BIT,
                extraTag);
    }

    public long getTimeStamp() {
        return this.mTimeStamp;
    }

    public Event setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
        retainTimeStamp(true);
        return this;
    }

    /**
     * StandardScheme uses this after reading to require ts. The bit may also come from the
     * constructor or from setTimeStamp, not only from the stream.
     */
    public boolean isHaveTimeStamp() {
        return BitUtils.isSet(mFieldsMark, TIMESTAMP_BIT);
    }

    public void retainTimeStamp(boolean extraTag) {
        mFieldsMark = BitUtils.setBit(mFieldsMark, TIMESTAMP_BIT,
                extraTag);
    }

    /**
     * Delegates to codeOf, so an unknown id gives null rather than an exception.
     */
    @Override
    public MembersEnum getEnumOf(int id) {
        return MembersEnum.codeOf(id);
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A protocol whose getScheme() is not registered in mSchemeMap gets null here and fails
        // with a NullPointerException. A new scheme object is built for every call.
        mSchemeMap.get(protocol.getScheme()).getScheme()
                .read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same scheme lookup as read. With the standard scheme, checkNecessaryField runs first, so
        // a missing name or missing properties throws before anything is written.
        mSchemeMap.get(protocol.getScheme()).getScheme()
                .write(protocol, this);
    }

    /**
     * Always prints name, properties and ts, while duration and acc appear only when their bits
     * are set. For example, new Event("open", new HashMap(), 7) with setAcc(2) prints
     * Event(name:open, properties:{}, acc:2, ts:7).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Event(");
        builder.append("name:");
        if (this.mName == null) {
            builder.append("null");
        } else {
            builder.append(this.mName);
        }
        builder.append(", ");
        builder.append("properties:");
        if (this.mPropertys == null) {
            builder.append("null");
        } else {
            builder.append(this.mPropertys);
        }
        if (isHaveDuration()) {
            builder.append(", ");
            builder.append("duration:");
            builder.append(this.mDuration);
        }
        if (isHaveAcc()) {
            builder.append(", ");
            builder.append("acc:");
            builder.append(this.acc);
        }
        builder.append(", ");
        builder.append("ts:");
        builder.append(this.mTimeStamp);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Checks only the two reference fields. ts presence is a bit and is checked by the standard
     * reader, not here.
     */
    public void checkNecessaryField() throws TException {
        if (this.mName == null) {
            throw new TProtocolException(
                    "Required field 'name' was not present! Struct: "
                            + toString());
        }
        if (this.mPropertys == null) {
            throw new TProtocolException(
                    "Required field 'properties' was not present! Struct: "
                            + toString());
        }
    }

    /**
     * Encodes the event with the compact protocol directly onto the object stream. A TException
     * becomes an IOException that keeps only its message.
     */
    private void serializer(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void deserializer(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        try {
            // Clears all presence bits before reading, so the ts check and the duration and acc
            // bits reflect only this stream.
            mFieldsMark = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Hands out a new StandardScheme on every call.
     */
    private static class StandardSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public StandardScheme newScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Tagged encoding: every field goes out with its id and type, and the reader dispatches on the
     * id, so fields may arrive in any order and unknown ids are skipped.
     */
    private static class StandardScheme extends BaseStandardScheme {

        @Override
        public void read(TProtocol protocol, TBase struct)
                throws TException {
            readFields(protocol, (Event) struct);
        }

        @Override
        public void write(TProtocol protocol, TBase struct)
                throws TException {
            writeFields(protocol, (Event) struct);
        }

        // Up to ten string or long properties, with values as strings.
        private HashMap<String, String> collectPrimitiveProperties(Map<String, PropertyValue> p) {
            // A null map gives null, not an empty map.
            if (p == null) {
                return null;
            }
            
            Iterator<Map.Entry<String, PropertyValue>> iter = p.entrySet().iterator();
            int size = 0;
            HashMap<String, String> map = new HashMap<String, String>();
            // size counts only kept entries, so values of other types are passed over without
            // using up the limit; with a HashMap, iteration order decides which ten are kept. A
            // long becomes text by string concatenation, so 42L becomes "42".
            while (size < 10 && iter.hasNext()) {
                Map.Entry<String, PropertyValue> entry = iter.next();
                PropertyValue v = entry.getValue();
                if (v.valueType == PropertyValue.valueEnum.string_value) {
                    map.put(entry.getKey(), (String)v.mObject);
                    size++;
                } else if (v.valueType == PropertyValue.valueEnum.long_value) {
                    map.put(entry.getKey(), v.mObject+"");
                    size++;
                }
            }
            
            return map;
        }

        /**
         * Returns null instead of throwing when the text does not parse as a JSON object, which
         * lets buildKvMap fall back to the raw value.
         */
        private JSONObject parseJson(String data) {
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                return null;
            }
            return json;

        }
        
        /**
         * Builds one entry per property under the same key. A json_value whose text parses becomes
         * a JSONObject; any other value, or JSON text that fails to parse, is stored as the
         * PropertyValue's raw mObject. For example, a json_value of {"a":1} becomes a JSONObject,
         * while one of oops stays the string oops.
         */
        private HashMap<String, Object> buildKvMap(Map<String, PropertyValue> p) {
            if (p == null) {
                return null;
            }

            Iterator<Map.Entry<String, PropertyValue>> iter = p.entrySet().iterator();
            HashMap<String, Object> map = new HashMap<String, Object>();
            while (iter.hasNext()) {
                Map.Entry<String, PropertyValue> entry = iter.next();
                PropertyValue v = entry.getValue();
                JSONObject jProp = null;
                if (v.getValueType() == PropertyValue.valueEnum.json_value) {
                    jProp = parseJson((String) v.mObject);
                }
                map.put(entry.getKey(), jProp == null ? v.mObject : jProp);
            }

            return map;
        }

        /**
         * Reads fields until STOP, accepting each known id only with its expected type and
         * skipping everything else through TProtocolUtil.skip, so a mistyped field leaves its
         * member as it was. After the struct ends it demands the ts bit, then name and properties.
         */
        public void readFields(TProtocol iprot, Event struct)
                throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type STOP marks the end of the struct, matching writeFieldStop on the
                // writing side.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case FIELD_ID_NAME:
                        if (schemeField.type == TType.STRING) {
                            struct.mName = iprot.readString();
                            struct.retainEventName(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case FIELD_ID_PROPERTIES:
                        if (schemeField.type == TType.MAP) {
                            {
                                TMap info = iprot.readMapBegin();
                                // A capacity of twice the entry count keeps the map under its load
                                // factor while filling. For example, 6 entries ask for 12, which
                                // HashMap rounds to 16 buckets with a threshold of 12, so no
                                // rehash occurs.
                                struct.mPropertys = new HashMap<String, PropertyValue>(
                                        2 * info.size);
                                String key = null;
                                for (int i = 0; i < info.size; i++) {
                                    String readKey = iprot.readString();
                                    key = readKey;
                                    PropertyValue value = new PropertyValue();
                                    // Each value is a whole PropertyValue struct read from the
                                    // same protocol, so keys and values strictly alternate.
                                    value.read(iprot);
                                    struct.mPropertys.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                            struct.retainProperties(true);
                        } else {
                            // A properties field of the wrong type is skipped, and the break below
                            // also skips rebuilding mKv.
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // Rebuilt from the map just read, replacing any earlier mKv.
                        struct.mKv = buildKvMap(struct.mPropertys);
                        break;
                    case FIELD_ID_DURATION:
                        if (schemeField.type == TType.I64) {
                            struct.mDuration = iprot.readI64();
                            struct.retainDuration(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case FIELD_ID_ACC:
                        if (schemeField.type == TType.I32) {
                            struct.acc = iprot.readI32();
                            struct.retainAcc(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case FIELD_ID_TIMESTAMP:
                        if (schemeField.type == TType.I64) {
                            struct.mTimeStamp = iprot.readI64();
                            struct.retainTimeStamp(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole, so data carrying extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // This reads the bit as it stands after the loop. read itself does not clear bits,
            // which is why deserializer zeroes mFieldsMark before reading.
            if (!struct.isHaveTimeStamp()) {
                throw new TProtocolException(
                        "Required field 'ts' was not found in serialized data! Struct: "
                                + toString());
            }
            struct.checkNecessaryField();
        }

        /**
         * Validates before writing anything, so a failing event leaves no partial struct on the
         * protocol. name and properties are written when non-null, which the check already
         * guarantees; duration and acc only when their bits are set; ts always, whatever its bit.
         */
        public void writeFields(TProtocol oprot, Event struct)
                throws TException {
            struct.checkNecessaryField();

            oprot.writeStructBegin(STRUCT_EVENT);
            if (struct.mName != null) {
                oprot.writeFieldBegin(FIELD_NAME);
                oprot.writeString(struct.mName);
                oprot.writeFieldEnd();
            }
            if (struct.mPropertys != null) {
                oprot.writeFieldBegin(FIELD_PROPERITES);
                {
                    // Map header: keys are type STRING (read as strings) and values are type STRUCT
                    // (PropertyValue structs); the entry count must equal the number of entries
                    // written below.
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT,
                            struct.mPropertys.size()));
                    for (Map.Entry<String, PropertyValue> entry : struct.mPropertys
                            .entrySet()) {
                        oprot.writeString(entry.getKey());
                        entry.getValue().write(oprot);
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.isHaveDuration()) {
                oprot.writeFieldBegin(FIELD_DURATION);
                oprot.writeI64(struct.mDuration);
                oprot.writeFieldEnd();
            }
            if (struct.isHaveAcc()) {
                oprot.writeFieldBegin(FIELD_ACC);
                oprot.writeI32(struct.acc);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(FIELD_TS);
            oprot.writeI64(struct.mTimeStamp);
            oprot.writeFieldEnd();
            // The STOP marker ends the field list that readFields loops over.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new TupleScheme on every call.
     */
    private static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public TupleScheme newScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Positional encoding for TTupleProtocol: no field ids or types go on the wire, so writeFields
     * and readFields must keep exactly the same order.
     */
    private static class TupleScheme extends BaseTupleScheme {

        @Override
        public void read(TProtocol prot, TBase struct)
                throws TException {
            readFields(prot, (Event) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct)
                throws TException {
            writeFields(prot, (Event) struct);
        }

        /**
         * Writes name, the entry count, the entries and ts, then a two-bit mask and the optional
         * values it marks. For example, with only acc present the mask is {1} and one i32 follows;
         * with both present, an i64 then an i32 follow. The cast requires prot to be a
         * TTupleProtocol, otherwise a ClassCastException is thrown.
         */
        public void writeFields(TProtocol prot, Event struct)
                throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.mName);
            oprot.writeI32(struct.mPropertys.size());
            for (Map.Entry<String, PropertyValue> entry : struct.mPropertys
                    .entrySet()) {
                oprot.writeString(entry.getKey());
                entry.getValue().write(oprot);
            }
            oprot.writeI64(struct.mTimeStamp);
            // The width of 2 passed below must equal the readBitSet(2) in readFields.
            BitSet optionals = new BitSet();
            if (struct.isHaveDuration()) {
                optionals.set(DURATION_BIT);
            }
            if (struct.isHaveAcc()) {
                optionals.set(ACC_BIT);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isHaveDuration()) {
                oprot.writeI64(struct.mDuration);
            }
            if (struct.isHaveAcc()) {
                oprot.writeI32(struct.acc);
            }
        }

        /**
         * Reads in the writer's order and marks name, properties and ts present unconditionally.
         * duration and acc are set only when their mask bit is on; otherwise their earlier values
         * and bits stay. mKv is not rebuilt on this path.
         */
        public void readFields(TProtocol prot, Event struct)
                throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.mName = iprot.readString();
            struct.retainEventName(true);
            {
                // The count is a raw i32 from the stream. A negative value makes the HashMap
                // constructor below throw IllegalArgumentException, and zero gives an empty map
                // that still counts as present.
                TMap mapInfo = new TMap(TType.STRING,
                        TType.STRUCT,
                        iprot.readI32());
                struct.mPropertys = new HashMap<String, PropertyValue>(
                        2 * mapInfo.size);
                String key = null;
                for (int i = 0; i < mapInfo.size; i++) {
                    String readKey = iprot.readString();
                    key = readKey;
                    PropertyValue value = new PropertyValue();
                    value.read(iprot);
                    struct.mPropertys.put(key, value);
                }
            }
            struct.retainProperties(true);
            struct.mTimeStamp = iprot.readI64();
            struct.retainTimeStamp(true);
            // The same two positions the writer set: bit 0 for duration and bit 1 for acc.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(DURATION_BIT)) {
                struct.mDuration = iprot.readI64();
                struct.retainDuration(true);
            }
            if (incoming.get(ACC_BIT)) {
                struct.acc = iprot.readI32();
                struct.retainAcc(true);
            }
        }
    }
}
