package com.talrabex.model;

import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

/**
 * The value of an event property: one of a string, a long or a JSON text (a union; valueType says
 * which one mObject holds).
 */
public class PropertyValue implements TBase<PropertyValue, PropertyValue.valueEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_PROPERTY_VALUE = new TStruct("PropertyValue");

    public enum valueEnum implements TFieldIdEnum {
        string_value((short) 1, "string_value", TType.STRING),
        long_value((short) 2, "long_value", TType.I64),
        json_value((short) 3, "json_value", TType.STRING);

        private final short mFieldId;
        private final String mName;
        private final byte mType;

        valueEnum(short id, String name, byte type) {
            mFieldId = id;
            mName = name;
            mType = type;
        }

        public static valueEnum codeOf(int id) {
            for (valueEnum v : values()) {
                if (v.mFieldId == id) {
                    return v;
                }
            }
            return null;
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

    public valueEnum valueType;
    public Object mObject;

    public PropertyValue() {
    }

    public PropertyValue(PropertyValue other) {
        this.valueType = other.valueType;
        this.mObject = other.mObject;
    }

    @Override
    public PropertyValue getCopy() {
        return new PropertyValue(this);
    }

    @Override
    public void initNull() {
        valueType = null;
        mObject = null;
    }

    @Override
    public valueEnum getEnumOf(int id) {
        return valueEnum.codeOf(id);
    }

    public valueEnum getValueType() {
        return valueType;
    }

    public void setPropertyValueStringType(String value) {
        valueType = valueEnum.string_value;
        mObject = value;
    }

    public void setPropertyValueLongType(long value) {
        valueType = valueEnum.long_value;
        mObject = value;
    }

    public void setPropertyValueJSONType(String value) {
        valueType = valueEnum.json_value;
        mObject = value;
    }

    /**
     * A value is valid when one of the three is set.
     */
    public boolean isValid() {
        return valueType != null && mObject != null;
    }

    private void writeValue(TProtocol oprot) throws TException {
        if (valueType == valueEnum.long_value) {
            oprot.writeI64((Long) mObject);
        } else {
            oprot.writeString((String) mObject);
        }
    }

    private void readValue(TProtocol iprot, valueEnum type) throws TException {
        valueType = type;
        mObject = type == valueEnum.long_value ? (Object) iprot.readI64() : iprot.readString();
    }

    /**
     * Standard scheme: the struct holds the one set field. Tuple scheme: the field id, then the
     * value.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        if (!isValid()) {
            throw new org.apache.thrift.protocol.TProtocolException("Cannot write a PropertyValue with no value set!");
        }
        if (oprot.getScheme() == TupleScheme.class) {
            oprot.writeI32(valueType.getThriftFieldId());
            writeValue(oprot);
            return;
        }
        oprot.writeStructBegin(STRUCT_PROPERTY_VALUE);
        oprot.writeFieldBegin(new TField(valueType.getFieldName(), valueType.mType, valueType.getThriftFieldId()));
        writeValue(oprot);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        initNull();
        if (iprot.getScheme() == TupleScheme.class) {
            valueEnum type = valueEnum.codeOf(iprot.readI32());
            if (type == null) {
                throw new org.apache.thrift.protocol.TProtocolException("Unknown PropertyValue field");
            }
            readValue(iprot, type);
            return;
        }
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            valueEnum type = valueEnum.codeOf(field.id);
            if (type != null && field.type == type.mType) {
                readValue(iprot, type);
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        return "PropertyValue(" + (valueType == null ? "null" : valueType.getFieldName() + ":" + mObject) + ")";
    }
}
