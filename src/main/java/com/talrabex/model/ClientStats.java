/*
 * Holds three int counters for client requests and moves them through Thrift protocols, recording
 * in the bits of fieldsMark whether each field has been given a value. Setters store a value and
 * set its mark, the ...Null methods and retain(false) clear the mark, and initNull zeroes
 * everything. read and write pick a standard or tuple scheme by the class the protocol reports.
 * Both writers always emit the two counters and emit last_request_duration_ms only when it is
 * marked. The standard reader rejects input lacking either counter, while the tuple reader marks
 * both counters unconditionally because the tuple format always carries them.
 */
package com.talrabex.model;

import com.talrabex.serializer.BaseStandardScheme;
import com.talrabex.serializer.BaseTupleScheme;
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

public class ClientStats implements TBase<ClientStats, ClientStats.membersEnum>, Serializable, Cloneable {
    /*
     * Field descriptions
     */
    private static final TStruct struct_ClientStats = new TStruct("ClientStats");
    /**
     * All three fields use type I32. Ids 1 to 3 must agree with membersEnum,
     * findByThriftId and the case labels in readStructFields.
     */
    private static final TField SUCCESSFUL_REQUESTS_COUNT_DESC = new TField("successful_requests_count", TType.I32, (short) 1);
    private static final TField FAILED_REQUESTS_COUNT_DESC = new TField("failed_requests_count", TType.I32, (short) 2);
    private static final TField LAST_REQUEST_DURATION_MS_DESC = new TField("last_request_duration_ms", TType.I32, (short) 3);
    // Scheme factory mapping
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> CLASS_SCHEME_FACTORY_MAP =
            new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

    static {
        // Keyed by the scheme class a TProtocol reports. write and read look it up
        // with getScheme(), so a protocol reporting any other class gets null and a
        // NullPointerException.
        CLASS_SCHEME_FACTORY_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        CLASS_SCHEME_FACTORY_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Presence marks, one index per field: 0 is successful_requests_count, 1 is
     * failed_requests_count and 2 is last_request_duration_ms, as every mark helper below uses. It
     * is reset to 0 before deserialization.
     */
    private byte fieldsMark = 0;

    public int successful_requests_count;
    public int failed_requests_count;
    public int last_request_duration_ms;
    private membersEnum[] members = {membersEnum.last_request_duration_ms};

    /**
     * Only the counters are assigned and no mark is set here, so a new instance reports no field
     * as set until a setter runs; last_request_duration_ms keeps the Java default 0.
     */
    public ClientStats() {
        this.successful_requests_count = 0;

        this.failed_requests_count = 0;
    }

    /**
     * Marks both counters as set but not last_request_duration_ms, so the writers leave the
     * duration out until setLastRequestDurationMs is called.
     */
    public ClientStats(int successful_requests_count, int failed_requests_count) {
        this();
        this.successful_requests_count = successful_requests_count;
        retainSuccessfulRequestsCount(true);
        this.failed_requests_count = failed_requests_count;
        retainFailedRequestsCount(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ClientStats(ClientStats other) {
        // The marks are copied together with the values, so the copy reports the same fields as
        // set. All three fields are primitives, so nothing is shared with other.
        this.fieldsMark = other.fieldsMark;
        this.successful_requests_count = other.successful_requests_count;
        this.failed_requests_count = other.failed_requests_count;
        this.last_request_duration_ms = other.last_request_duration_ms;
    }

    @Override
    public ClientStats getCopy() {
        return new ClientStats(this);
    }

    @Override
    public void initNull() {
        // All three marks are cleared and their values drop to 0.
        this.successful_requests_count = 0;
        retainSuccessfulRequestsCount(false);

        this.failed_requests_count = 0;
        retainFailedRequestsCount(false);

        retainLastRequestDurationMs(false);
        this.last_request_duration_ms = 0;
    }

    public int getSuccessfulRequestsCount() {
        return this.successful_requests_count;
    }

    /**
     * Returns this so that setters can be chained. For example, new
     * ClientStats().setSuccessfulRequestsCount(5).setFailedRequestsCount(1) leaves both counters
     * marked and the duration unmarked.
     */
    public ClientStats setSuccessfulRequestsCount(int successful_requests_count) {
        this.successful_requests_count = successful_requests_count;
        retainSuccessfulRequestsCount(true);
        return this;
    }

    /**
     * Clears only the mark and leaves the value in the field. Both writers still send the value,
     * since they write this counter without checking the mark.
     */
    public void setSuccessfulRequestsCountNull() {
        this.fieldsMark = FieldMarks.removeFieldMark(this.fieldsMark, 0);
    }

    /**
     * Returns true if field successful_requests_count is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSuccessfulRequestsCountExists() {
        return FieldMarks.checkFieldMark(this.fieldsMark, 0);
    }

    /**
     * Sets the mark when retain is true and clears it otherwise. The value is never touched, which
     * is why initNull zeroes it separately.
     */
    public void retainSuccessfulRequestsCount(boolean retain) {
        this.fieldsMark = FieldMarks.markFieldOrRemoveIt(this.fieldsMark, 0, retain);
    }

    public int getFailedRequestsCount() {
        return this.failed_requests_count;
    }

    public ClientStats setFailedRequestsCount(int failed_requests_count) {
        this.failed_requests_count = failed_requests_count;
        retainFailedRequestsCount(true);
        return this;
    }

    public void setFailedRequestsCountNull() {
        this.fieldsMark = FieldMarks.removeFieldMark(this.fieldsMark, 1);
    }

    /**
     * Returns true if field failed_requests_count is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isFailedRequestsCountExists() {
        return FieldMarks.checkFieldMark(this.fieldsMark, 1);
    }

    public void retainFailedRequestsCount(boolean retain) {
        this.fieldsMark = FieldMarks.markFieldOrRemoveIt(this.fieldsMark, 1, retain);
    }

    public int getLastRequestDurationMs() {
        return this.last_request_duration_ms;
    }

    /**
     * Presence comes from the mark, not from the value. For example, setLastRequestDurationMs(0)
     * still makes toString and both writers include the field, with the value 0.
     */
    public ClientStats setLastRequestDurationMs(int last_request_duration_ms) {
        this.last_request_duration_ms = last_request_duration_ms;
        retainLastRequestDurationMs(true);
        return this;
    }

    /**
     * Clears only the mark and leaves the value in place. toString and both writers skip the field
     * once it is unmarked, because they check isLastRequestDurationMsExists.
     */
    public void setLastRequestDurationMsNull() {
        this.fieldsMark = FieldMarks.removeFieldMark(this.fieldsMark, 2);
    }

    /**
     * Returns true if field last_request_duration_ms is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isLastRequestDurationMsExists() {
        return FieldMarks.checkFieldMark(this.fieldsMark, 2);
    }

    public void retainLastRequestDurationMs(boolean retain) {
        this.fieldsMark = FieldMarks.markFieldOrRemoveIt(this.fieldsMark, 2, retain);
    }

    @Override
    public membersEnum getEnumOf(int thrift_id) {
        // Returns null for any id other than 1, 2 or 3.
        return membersEnum.findByThriftId(thrift_id);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factories return a fresh scheme object on every call, so each read and write gets a
        // new instance.
        CLASS_SCHEME_FACTORY_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        CLASS_SCHEME_FACTORY_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints both counters whatever their marks, but prints last_request_duration_ms only when
        // it is marked. For example, with the duration unset the output is
        // ClientStats(successful_requests_count:3, failed_requests_count:0).
        StringBuilder sb = new StringBuilder("ClientStats(");
        sb.append("successful_requests_count:");
        sb.append(this.successful_requests_count);

        sb.append(", ");
        sb.append("failed_requests_count:");
        sb.append(this.failed_requests_count);

        if (isLastRequestDurationMsExists()) {
            sb.append(", ");
            sb.append("last_request_duration_ms:");
            sb.append(this.last_request_duration_ms);
        }


        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks. The two required counters are instead checked through their marks at the
     * end of readStructFields.
     */
    public void checkNecessaryFields() throws TException {
    }

    /**
     * Writes through the compact protocol over the stream. A TException is rethrown as an
     * IOException that carries only its message.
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
            // Clears every mark before reading so that presence comes only from the incoming data.
            // Otherwise a leftover mark could let a missing required counter pass the reader's
            // check.
            fieldsMark = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te.getMessage());
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum membersEnum implements TFieldIdEnum {
        successful_requests_count((short) 1, "successful_requests_count"),
        failed_requests_count((short) 2, "failed_requests_count"),
        last_request_duration_ms((short) 3, "last_request_duration_ms");

        /**
         * Filled once from each constant's fieldName, so findByName matches the wire names exactly
         * and returns null for any other string.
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
                case 1: // SUCCESSFUL_REQUESTS_COUNT
                    return successful_requests_count;
                case 2: // FAILED_REQUESTS_COUNT
                    return failed_requests_count;
                case 3: // LAST_REQUEST_DURATION_MS
                    return last_request_duration_ms;
                default:
                    return null;
            }
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }

        /**
         * Find the membersEnum with the given thrift id, throwing an exception if it's not found.
         */
        public static membersEnum findByThriftIdOrThrow(int thriftId) {
            // Turns the null from findByThriftId into an IllegalArgumentException. For example, id
            // 4 gives "Field 4 doesn't exist!".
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
    }

    public static final Map<membersEnum, FieldMetaData> MEMBERS_ENUM_FIELD_META_DATA_MAP;

    static {
        // The requirement is REQUIRED for the two counters the reader insists on and OPTIONAL for
        // the field written only when set. The value type is I32 for all three.
        Map<membersEnum, FieldMetaData> tmpMap = new EnumMap<membersEnum, FieldMetaData>(membersEnum.class);
        tmpMap.put(membersEnum.successful_requests_count, new FieldMetaData("successful_requests_count", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(membersEnum.failed_requests_count, new FieldMetaData("failed_requests_count", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(
                membersEnum.last_request_duration_ms,
                new FieldMetaData("last_request_duration_ms", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        // The map is wrapped as unmodifiable and registered under ClientStats.class when the class
        // is initialised.
        MEMBERS_ENUM_FIELD_META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.put(ClientStats.class, MEMBERS_ENUM_FIELD_META_DATA_MAP);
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
            // The cast assumes this scheme is only handed ClientStats instances, which holds when
            // it is reached through this class's read.
            readStructFields(iprot, (ClientStats) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            writeStructFields(oprot, (ClientStats) struct);
        }

        public void readStructFields(TProtocol iprot, ClientStats struct) throws TException {
            // Reads field headers until one has type STOP. Fields may arrive in any order, and a
            // repeated id overwrites the earlier value.
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Unknown ids, and known ids that arrive with an unexpected type, are both
                // skipped. A skipped counter stays unmarked, so, for example, id 1 sent as I64
                // ends in the required-field exception after the loop.
                switch (schemeField.id) {
                    case 1: // SUCCESSFUL_REQUESTS_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.successful_requests_count = iprot.readI32();
                            struct.retainSuccessfulRequestsCount(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FAILED_REQUESTS_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.failed_requests_count = iprot.readI32();
                            struct.retainFailedRequestsCount(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // LAST_REQUEST_DURATION_MS
                        if (schemeField.type == TType.I32) {
                            struct.last_request_duration_ms = iprot.readI32();
                            struct.retainLastRequestDurationMs(true);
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
            if (!struct.isSuccessfulRequestsCountExists())
                throw new TProtocolException(
                        "Required field 'successful_requests_count' was not found in serialized data! Struct: "
                                + toString());
            if (!struct.isFailedRequestsCountExists())
                throw new TProtocolException(
                        "Required field 'failed_requests_count' was not found in serialized data! Struct: "
                                + toString());
            struct.checkNecessaryFields();
        }

        public void writeStructFields(TProtocol oprot, ClientStats struct) throws TException {
            // Both counters are written whatever their marks, in id order 1, 2 and then 3. Only
            // the duration depends on its mark, so any reader of this output always finds the two
            // fields it requires.
            struct.checkNecessaryFields();
            oprot.writeStructBegin(struct_ClientStats);
            oprot.writeFieldBegin(SUCCESSFUL_REQUESTS_COUNT_DESC);
            oprot.writeI32(struct.successful_requests_count);
            oprot.writeFieldEnd();

            oprot.writeFieldBegin(FAILED_REQUESTS_COUNT_DESC);
            oprot.writeI32(struct.failed_requests_count);
            oprot.writeFieldEnd();

            if (struct.isLastRequestDurationMsExists()) {
                oprot.writeFieldBegin(LAST_REQUEST_DURATION_MS_DESC);
                oprot.writeI32(struct.last_request_duration_ms);
                oprot.writeFieldEnd();
            }
            // Writes the STOP end marker that the reader loop stops on.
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
            readTuple(prot, (ClientStats) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeTuple(prot, (ClientStats) struct);
        }

        public void writeTuple(TProtocol prot, ClientStats struct) throws TException {
            // The cast means this scheme works only with a TTupleProtocol. Any other protocol that
            // reports TupleScheme gets a ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The two counters go first with no presence markers, since both sides assume they are
            // always there. The order here must match readTuple exactly.
            oprot.writeI32(struct.successful_requests_count);
            oprot.writeI32(struct.failed_requests_count);
            // One bit describes the single optional field. For example, with the duration set to
            // 120 the bit is set and 120 follows; with the duration unset the bit is clear and
            // nothing follows.
            BitSet optionals = new BitSet();
            if (struct.isLastRequestDurationMsExists()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isLastRequestDurationMsExists()) {
                oprot.writeI32(struct.last_request_duration_ms);
            }
        }

        public void readTuple(TProtocol prot, ClientStats struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads in the same order that writeTuple wrote, and marks both counters as present
            // because the tuple format has no way to leave them out.
            struct.successful_requests_count = iprot.readI32();
            struct.retainSuccessfulRequestsCount(true);
            struct.failed_requests_count = iprot.readI32();
            struct.retainFailedRequestsCount(true);
            // The duration is read only when bit 0 is set. Otherwise its value and mark stay as
            // they were before the call.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.last_request_duration_ms = iprot.readI32();
                struct.retainLastRequestDurationMs(true);
            }
        }
    }

}
