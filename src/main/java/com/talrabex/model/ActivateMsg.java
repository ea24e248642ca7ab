package com.talrabex.model;

import com.talrabex.serializer.FieldDescriptor;
import com.talrabex.serializer.FieldIdEnum;
import com.talrabex.serializer.Protocol;
import com.talrabex.serializer.ProtocolUtil;
import com.talrabex.serializer.StructDescriptor;

import org.apache.thrift.TException;

import java.io.Serializable;

/**
 * The message of an app's first activation, which a log carries once. It holds no fields of its
 * own: its presence in the log is the message.
 */
public class ActivateMsg implements TBase<ActivateMsg, ActivateMsg.membersEnum>, Serializable, Cloneable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("ActivateMsg");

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
    public void serializer(Protocol oprot) throws TException {
        oprot.pushInStack(STRUCT_DESC);
        oprot.write_0_AsEndFlagOfObject();
        oprot.popOutStack();
    }

    /**
     * Any field (from another version) is skipped.
     */
    @Override
    public void deserializer(Protocol iprot) throws TException {
        iprot.currentStepPushIntoStack();
        while (true) {
            FieldDescriptor field = iprot.TFieldDeserializer();
            if (field.type == 0) {
                break;
            }
            ProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.currentStepPopOutStack();
    }

    @Override
    public String toString() {
        return "ActivateMsg()";
    }

    public enum membersEnum implements FieldIdEnum {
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
