package com.talrabex.model;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.TException;

import java.io.Serializable;

/**
 * The message of an app's first activation, which a log carries once. It holds no fields of its
 * own: its presence in the log is the message.
 */
public class ActivateMsg implements TBase<ActivateMsg, ActivateMsg.membersEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("ActivateMsg");

    public ActivateMsg() {
    }

    @Override
    public ActivateMsg getCopy() {
        return new ActivateMsg();
    }

    @Override
    public void initNull() {
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return null;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Any field (from another version) is skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        return "ActivateMsg()";
    }

    public enum membersEnum implements TFieldIdEnum {
        ;

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        @Override
        public String getFieldName() {
            return null;
        }
    }
}
