/*
 * Holds an error record of a long timestamp, a required text context and an optional ErrorSource,
 * and moves it through Thrift protocols with a standard or tuple scheme chosen by the class the
 * protocol reports. Only the timestamp uses a mark in mFieldsMark. Context and source count as
 * present whenever they are non-null, so their retain methods can only clear them. ErrorSource
 * travels as its int enum index and is turned back with ErrorSource.findByEnumIndex.
 * checkNecessaryFields rejects a null context before the standard writer writes anything and after
 * the standard reader finishes, and that reader also demands the timestamp mark.
 */
package com.talrabex.model;

import com.talrabex.serializer.BaseStandardScheme;
import com.talrabex.serializer.BaseTupleScheme;
import com.talrabex.serializer.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import com.talrabex.serializer.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import com.talrabex.serializer.IScheme;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import com.talrabex.serializer.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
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
import java.util.Map;

import util.FieldMarks;

public class Error implements TBase<Error, Error.membersEnum>, Serializable, Cloneable {
    private static final TStruct struct_Error = new TStruct("Error");

    /**
     * ts uses type I64, context STRING, and source I32. Source is sent as an int holding ErrorSource's
     * enum index, while the metadata map describes it with type 16.
     */
    private static final TField field_TimeStamp = new TField("ts", TType.I64, (short) 1);
    private static final TField field_ErrorContext = new TField("context", TType.STRING, (short) 2);

    private static final TField field_ErrorSource = new TField("source", TType.I32, (short) 3);
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> CLASS_SCHEME_FACTORY_MAP = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

    static {
        CLASS_SCHEME_FACTORY_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        CLASS_SCHEME_FACTORY_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Only index 0, for the timestamp, is ever used here. The other two fields track presence by
     * being non-null.
     */
    private byte mFieldsMark = 0;

    public long mTimeStamp;
    public String mErrorContext;
    public ErrorSource mErrorSource;
    private membersEnum[] mMembersEnum = {membersEnum.source};

    /**
     * Empty constructor
     */
    public Error() {
    }

    /**
     * Constructor that (re)sets a new instance
     *
     * @param timeStamp - timestamp of this error
     * @param context   - textual error description
     */
    public Error(long timeStamp, String context) {
        // Marks the timestamp. The context needs no mark because it counts as present whenever it
        // is non-null, so passing null leaves it absent and makes checkNecessaryFields fail on the
        // next standard write.
        this();
        this.mTimeStamp = timeStamp;
        retainTimeStamp(true);
        this.mErrorContext = context;
    }

    /**
     * Copies the fields of sourceError into a new instance
     */
    public Error(Error sourceError) {
        // Copies the mark, then copies context and source only when they are non-null. The same
        // String and enum references are reused rather than duplicated; String is immutable and
        // ErrorSource holds only a final field.
        this.mFieldsMark = sourceError.mFieldsMark;
        this.mTimeStamp = sourceError.mTimeStamp;
        if (sourceError.isContextExists()) {
            this.mErrorContext = sourceError.mErrorContext;
        }
        if (sourceError.isErrorSourceExists()) {
            this.mErrorSource = sourceError.mErrorSource;
        }
    }


    @Override
    public Error getCopy() {
        return new Error(this);
    }

    @Override
    public void initNull() {
        // Clears the timestamp mark and nulls context and source, which also makes them report
        // absent. checkNecessaryFields will then fail until a context is set.
        retainTimeStamp(false);
        this.mTimeStamp = 0;
        this.mErrorContext = null;
        this.mErrorSource = null;
    }

    public long getTimeStamp() {
        return this.mTimeStamp;
    }

    /**
     * Sets TimeStamp and marks it as present
     */
    public Error setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
        retainTimeStamp(true);
        return this;
    }

    /**
     * Clears the mark but leaves mTimeStamp in place. The standard writer still sends the
     * timestamp, because it writes it without checking the mark.
     */
    public void setTimeStampNull() {
        this.mFieldsMark = FieldMarks.removeFieldMark(this.mFieldsMark, 0);
    }

    /**
     * Returns true if field TimeStamp is set (has been assigned a value) and false otherwise
     */
    public boolean isTimeStampExists() {
        // Only the timestamp is tested through the mark. For example, setTimeStamp(0) makes this
        // true even though the value equals the default.
        return FieldMarks.checkFieldMark(this.mFieldsMark, 0);
    }

    public void retainTimeStamp(boolean retain) {
        this.mFieldsMark = FieldMarks.markFieldOrRemoveIt(this.mFieldsMark, 0, retain);
    }

    public String getErrorContext() {
        return this.mErrorContext;
    }

    /**
     * Update ErrorContext by value, which supplied as param
     */
    public Error setErrorContext(String context) {
        // No mark is involved. Setting null here makes the context absent, and a null context
        // makes checkNecessaryFields throw on the next standard write.
        this.mErrorContext = context;
        return this;
    }

    public void setErrorContextNull() {
        this.mErrorContext = null;
    }

    /**
     * Returns true if field ErrorContext is set (has been assigned a value) and false otherwise
     */
    public boolean isContextExists() {
        return this.mErrorContext != null;
    }

    /**
     * retain(true) does nothing, because presence follows the reference; only false has an effect,
     * nulling the context. The readers call this with true after storing a string, which changes
     * nothing.
     */
    public void retainErrorContext(boolean retain) {
        if (!retain) {
            this.mErrorContext = null;
        }
    }

    public com.talrabex.model.ErrorSource getErrorSource() {
        return this.mErrorSource;
    }

    /**
     * Update ErrorSource by value
     */
    public Error setErrorSource(com.talrabex.model.ErrorSource errorSource) {
        // Passing null removes the source, so both writers leave field 3 out.
        this.mErrorSource = errorSource;
        return this;
    }

    public void setSourceNull() {
        this.mErrorSource = null;
    }

    /**
     * Returns true if field ErrorSource is set (has been assigned a value) and false otherwise
     */
    public boolean isErrorSourceExists() {
        return this.mErrorSource != null;
    }

    /**
     * As with retainErrorContext, only false has an effect.
     */
    public void retainErrorSource(boolean retain) {
        if (!retain) {
            this.mErrorSource = null;
        }
    }

    @Override
    public membersEnum getEnumOf(int thrift_id) {
        // Returns null for any id outside 1 to 3.
        return membersEnum.findByThriftId(thrift_id);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        CLASS_SCHEME_FACTORY_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        CLASS_SCHEME_FACTORY_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Timestamp and context are always printed, with context shown as null when absent. Source
        // appears only when set, as in Error(ts:5, context:boom, source:crash).
        StringBuilder sb = new StringBuilder("Error(");
        sb.append("ts:");
        sb.append(this.mTimeStamp);

        sb.append(", ");
        sb.append("context:");
        if (this.mErrorContext == null) {
            sb.append("null");
        } else {
            sb.append(this.mErrorContext);
        }


        if (isErrorSourceExists()) {
            sb.append(", ");
            sb.append("source:");
            if (this.mErrorSource == null) {
                sb.append("null");
            } else {
                sb.append(this.mErrorSource);
            }
        }


        sb.append(")");
        return sb.toString();
    }

    /**
     * This is the only required-field check that does not rely on a mark. Both the standard reader
     * and the standard writer call it, so a null context fails in either direction with a
     * TProtocolException.
     */
    public void checkNecessaryFields() throws TException {
        if (this.mErrorContext == null) {
            throw new TProtocolException(
                    "Required field 'context' was not present! Struct: "
                            + toString());
        }
    }

    /**
     * Writes through the compact protocol. A TException becomes an IOException that keeps only its
     * message.
     */
    private void serializeWithObjectOutputStream(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    private void serializeWithObjectInputStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the timestamp mark first so that the reader's ts check sees only what this
            // stream supplies.
            mFieldsMark = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum membersEnum implements TFieldIdEnum {
        ts((short) 1, "ts"),
        context((short) 2, "context"),
        source((short) 3, "source");

        /**
         * Keyed by the wire names ts, context and source. findByName returns null for any other
         * string.
         */
        private static final Map<String, membersEnum> BY_NAME = new HashMap<String, membersEnum>();

        static {
            for (membersEnum field : EnumSet.allOf(membersEnum.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        membersEnum(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Find the membersEnum with the given thrift id
         */
        public static membersEnum findByThriftId(int thriftId) {
            switch (thriftId) {
                case 1: // TS
                    return ts;
                case 2: // CONTEXT
                    return context;
                case 3: // SOURCE
                    return source;
                default:
                    return null;
            }
        }

        /**
         * Find the membersEnum with the given thrift id, throwing an exception if it's not found.
         */
        public static membersEnum findByThriftIdOrThrow(int thriftId) {
            // Converts the null that findByThriftId returns for ids other than 1 to 3 into an
            // IllegalArgumentException.
            membersEnum field = findByThriftId(thriftId);
            if (field == null)
                throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
            return field;
        }

        /**
         * Find the membersEnum with the given name
         */
        public static membersEnum findByName(String name) {
            return BY_NAME.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<membersEnum, FieldMetaData> MEMBERS_ENUM_FIELD_META_DATA_MAP;

    static {
        // The requirement is REQUIRED for ts and context and OPTIONAL for source.
        Map<membersEnum, FieldMetaData> tmpMap =
                new EnumMap<membersEnum, FieldMetaData>(membersEnum.class);
        tmpMap.put(membersEnum.ts, new FieldMetaData("ts", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(membersEnum.context, new FieldMetaData("context", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(membersEnum.source, new FieldMetaData("source", TFieldRequirementType.OPTIONAL,
                new EnumMetaData((byte) 16, ErrorSource.class)));
        // The map is made unmodifiable and then registered under Error.class when the class is
        // initialised.
        MEMBERS_ENUM_FIELD_META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.put(Error.class, MEMBERS_ENUM_FIELD_META_DATA_MAP);
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        public StandardScheme getStandardScheme() {
            return new StandardScheme();
        }

        @Override
        public IScheme getScheme() {
            return getStandardScheme();
        }
    }

    private static class StandardScheme extends BaseStandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            readStructFields(iprot, (Error) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct)
                throws TException {
            writeStructFields(oprot, (Error) struct);
        }

        public void readStructFields(TProtocol iprot, Error struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Reads field headers until one has type STOP. A repeated id overwrites the earlier
                // value, and wrong types or unknown ids are skipped.
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TS
                        if (schemeField.type == TType.I64) {
                            struct.mTimeStamp = iprot.readI64();
                            struct.retainTimeStamp(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CONTEXT
                        if (schemeField.type == TType.STRING) {
                            struct.mErrorContext = iprot.readString();
                            struct.retainErrorContext(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SOURCE
                        if (schemeField.type == TType.I32) {
                            // Example: an I32 of 2 gives ErrorSource.other. An I32 of 9 gives null
                            // from findByEnumIndex, so the source ends up absent and no error is
                            // raised.
                            struct.mErrorSource = com.talrabex.model.ErrorSource.findByEnumIndex(iprot.readI32());
                            struct.retainErrorSource(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type
            if (!struct.isTimeStampExists())
                throw new TProtocolException(
                        "Required field 'ts' was not found in serialized data! Struct: "
                                + struct.toString());
            // Runs after the ts check, so a missing timestamp is reported first. This call then
            // rejects a stream that carried no context.
            struct.checkNecessaryFields();
        }

        public void writeStructFields(TProtocol oprot, Error struct)
                throws TException {
            // Checked before writeStructBegin so that a null context throws before any bytes reach
            // the protocol.
            struct.checkNecessaryFields();
            oprot.writeStructBegin(struct_Error);
            oprot.writeFieldBegin(field_TimeStamp);
            oprot.writeI64(struct.mTimeStamp);
            oprot.writeFieldEnd();
            if (struct.mErrorContext != null) {
                oprot.writeFieldBegin(field_ErrorContext);
                oprot.writeString(struct.mErrorContext);
                oprot.writeFieldEnd();
            }
            // Source goes out as its enum index, for example crash as 1 and other as 2, and is
            // left out when null.
            if (struct.mErrorSource != null && struct.isErrorSourceExists()) {
                oprot.writeFieldBegin(field_ErrorSource);
                oprot.writeI32(struct.mErrorSource.getEnumIndex());
                oprot.writeFieldEnd();
            }
            // Writes the STOP end marker that readStructFields stops on.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public TupleScheme getTupleScheme() {
            return new TupleScheme();
        }

        @Override
        public IScheme getScheme() {
            return getTupleScheme();
        }
    }

    private static class TupleScheme extends BaseTupleScheme {

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            readTuple(prot, (Error) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeTuple(prot, (Error) struct);
        }

        public void writeTuple(TProtocol prot, Error struct) throws TException {
            // The order is timestamp, context, a one-bit set for source, and then the source index
            // when bit 0 is set. readTuple must read in exactly this order.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI64(struct.mTimeStamp);
            oprot.writeString(struct.mErrorContext);
            BitSet optionals = new BitSet();
            if (struct.isErrorSourceExists()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isErrorSourceExists()) {
                oprot.writeI32(struct.mErrorSource.getEnumIndex());
            }
        }

        public void readTuple(TProtocol prot, Error struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Marks the timestamp because the tuple format always carries it. The context is taken
            // exactly as it was sent.
            struct.mTimeStamp = iprot.readI64();
            struct.retainTimeStamp(true);
            struct.mErrorContext = iprot.readString();
            struct.retainErrorContext(true);
            BitSet incoming = iprot.readBitSet(1);
            // When bit 0 is set, an index that findByEnumIndex does not know still yields null and
            // leaves the source absent. When the bit is clear, mErrorSource keeps whatever it held
            // before.
            if (incoming.get(0)) {
                struct.mErrorSource = com.talrabex.model.ErrorSource.findByEnumIndex(iprot.readI32());
                struct.retainErrorSource(true);
            }
        }
    }

}
