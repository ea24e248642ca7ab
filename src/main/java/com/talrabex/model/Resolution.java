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
 * A screen's size in pixels: the longer side as height, the shorter as width. Every field is optional: only the set ones
 * are written (field-tagged, as the other structs' standard scheme).
 */
public class Resolution implements TBase<Resolution, Resolution.membersEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("Resolution");
    private static final TField HEIGHT_DESC = new TField("height", TType.I32, (short) 1);
    private static final TField WIDTH_DESC = new TField("width", TType.I32, (short) 2);

    public int height;
    public int width;
    /** Presence of the primitive fields, one bit each in the order declared. */
    private byte fieldsMark = 0;

    public Resolution() {
    }

    public Resolution(int height, int width) {
        setHeight(height);
        setWidth(width);
    }

    public Resolution(Resolution other) {
        this.fieldsMark = other.fieldsMark;
        this.height = other.height;
        this.width = other.width;
    }

    @Override
    public Resolution getCopy() {
        return new Resolution(this);
    }

    @Override
    public void initNull() {
        fieldsMark = 0;
        this.height = 0;
        this.width = 0;
    }

    public int getHeight() {
        return this.height;
    }

    public Resolution setHeight(int height) {
        this.height = height;
        fieldsMark |= (1 << 0);
        return this;
    }

    public boolean isHeightExists() {
        return (fieldsMark & (1 << 0)) != 0;
    }

    public int getWidth() {
        return this.width;
    }

    public Resolution setWidth(int width) {
        this.width = width;
        fieldsMark |= (1 << 1);
        return this;
    }

    public boolean isWidthExists() {
        return (fieldsMark & (1 << 1)) != 0;
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (isHeightExists()) {
            oprot.writeFieldBegin(HEIGHT_DESC);
            oprot.writeI32(height);
            oprot.writeFieldEnd();
        }
        if (isWidthExists()) {
            oprot.writeFieldBegin(WIDTH_DESC);
            oprot.writeI32(width);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Fields may come in any order; an unknown id, or a known one of another type, is skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I32) {
                        setHeight(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        setWidth(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Resolution(");
        if (isHeightExists()) {
            sb.append("height:").append(height).append(" ");
        }
        if (isWidthExists()) {
            sb.append("width:").append(width).append(" ");
        }
        return sb.append(")").toString();
    }

    public enum membersEnum implements TFieldIdEnum {
        HEIGHT((short) 1, "height"),
        WIDTH((short) 2, "width");

        private final short thriftId;
        private final String fieldName;

        membersEnum(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /** The member with the given field id, or null. */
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
