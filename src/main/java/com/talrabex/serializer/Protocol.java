package com.talrabex.serializer;

import org.apache.thrift.TException;

/**
 * The protocol the log model's structs read and write through. Each call hands on to an Apache
 * Thrift protocol (libthrift), which does the encoding.
 */
public abstract class Protocol {
    protected final org.apache.thrift.protocol.TProtocol mDelegate;

    protected Protocol(org.apache.thrift.protocol.TProtocol delegate) {
        mDelegate = delegate;
    }

    /**
     * The scheme a struct picks for this protocol: BaseStandardScheme (field-tagged) or
     * BaseTupleScheme (positional).
     */
    public abstract Class<? extends IScheme> SchemeClass();

    public void pushInStack(TStruct struct) throws TException {
        mDelegate.writeStructBegin(new org.apache.thrift.protocol.TStruct(struct.name));
    }

    public void popOutStack() throws TException {
        mDelegate.writeStructEnd();
    }

    public void writeTFieldEntrance(TField field) throws TException {
        mDelegate.writeFieldBegin(new org.apache.thrift.protocol.TField(field.name, field.type, field.field_id));
    }

    public void writeFieldEnd() throws TException {
        mDelegate.writeFieldEnd();
    }

    public void write_0_AsEndFlagOfObject() throws TException {
        mDelegate.writeFieldStop();
    }

    public void writeMapInfo(TMap map) throws TException {
        mDelegate.writeMapBegin(new org.apache.thrift.protocol.TMap(map.keyType, map.valueType, map.mapSize));
    }

    public void writeMapEnd() throws TException {
        mDelegate.writeMapEnd();
    }

    public void writeListInfo(byte elemType, int size) throws TException {
        mDelegate.writeListBegin(new org.apache.thrift.protocol.TList(elemType, size));
    }

    public void writeListEnd() throws TException {
        mDelegate.writeListEnd();
    }

    public void writeStringValue(String value) throws TException {
        mDelegate.writeString(value);
    }

    public void writeIntValue(int value) throws TException {
        mDelegate.writeI32(value);
    }

    public void writeLongValue(long value) throws TException {
        mDelegate.writeI64(value);
    }

    public void currentStepPushIntoStack() throws TException {
        mDelegate.readStructBegin();
    }

    public void currentStepPopOutStack() throws TException {
        mDelegate.readStructEnd();
    }

    /**
     * Reads the next field header; a type of 0 marks the end of the struct.
     */
    public FieldDescriptor TFieldDeserializer() throws TException {
        org.apache.thrift.protocol.TField field = mDelegate.readFieldBegin();
        return new FieldDescriptor(field.name, field.type, field.id);
    }

    public void readFieldEnd() throws TException {
        mDelegate.readFieldEnd();
    }

    public TMap getTMap() throws TException {
        org.apache.thrift.protocol.TMap map = mDelegate.readMapBegin();
        return new TMap(map.keyType, map.valueType, map.size);
    }

    public void readMapEnd() throws TException {
        mDelegate.readMapEnd();
    }

    /**
     * Reads a list header and gives its element count.
     */
    public int getListSize() throws TException {
        return mDelegate.readListBegin().size;
    }

    public void readListEnd() throws TException {
        mDelegate.readListEnd();
    }

    public String getStringValue() throws TException {
        return mDelegate.readString();
    }

    public int getNextIntValue() throws TException {
        return mDelegate.readI32();
    }

    public long getNextLongValue() throws TException {
        return mDelegate.readI64();
    }
}
