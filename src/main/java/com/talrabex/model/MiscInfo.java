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
 * The network, carrier, locale and time zone a log was taken in. Every field is optional: only the set ones
 * are written (field-tagged, as the other structs' standard scheme).
 */
public class MiscInfo implements TBase<MiscInfo, MiscInfo.membersEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("MiscInfo");
    private static final TField ACCESS_TYPE_DESC = new TField("access_type", TType.I32, (short) 1);
    private static final TField ACCESS_SUBTYPE_DESC = new TField("access_subtype", TType.STRING, (short) 2);
    private static final TField CARRIER_DESC = new TField("carrier", TType.STRING, (short) 3);
    private static final TField COUNTRY_DESC = new TField("country", TType.STRING, (short) 4);
    private static final TField LANGUAGE_DESC = new TField("language", TType.STRING, (short) 5);
    private static final TField TIME_ZONE_DESC = new TField("time_zone", TType.I32, (short) 6);
    private static final TField DISPLAY_NAME_DESC = new TField("display_name", TType.STRING, (short) 7);

    public AccessType access_type;
    public String access_subtype;
    public String carrier;
    public String country;
    public String language;
    public int time_zone;
    public String display_name;
    /** Presence of the primitive fields, one bit each in the order declared. */
    private byte fieldsMark = 0;

    public MiscInfo() {
    }

    public MiscInfo(MiscInfo other) {
        this.fieldsMark = other.fieldsMark;
        this.access_type = other.access_type;
        this.access_subtype = other.access_subtype;
        this.carrier = other.carrier;
        this.country = other.country;
        this.language = other.language;
        this.time_zone = other.time_zone;
        this.display_name = other.display_name;
    }

    @Override
    public MiscInfo getCopy() {
        return new MiscInfo(this);
    }

    @Override
    public void initNull() {
        fieldsMark = 0;
        this.access_type = null;
        this.access_subtype = null;
        this.carrier = null;
        this.country = null;
        this.language = null;
        this.time_zone = 0;
        this.display_name = null;
    }

    public AccessType getAccessType() {
        return this.access_type;
    }

    public MiscInfo setAccessType(AccessType access_type) {
        this.access_type = access_type;
        return this;
    }

    public String getSubtype() {
        return this.access_subtype;
    }

    public MiscInfo setSubtype(String access_subtype) {
        this.access_subtype = access_subtype;
        return this;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public MiscInfo setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public MiscInfo setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getLanguage() {
        return this.language;
    }

    public MiscInfo setLanguage(String language) {
        this.language = language;
        return this;
    }

    public int getTimeZone() {
        return this.time_zone;
    }

    public MiscInfo setTimeZone(int time_zone) {
        this.time_zone = time_zone;
        fieldsMark |= (1 << 0);
        return this;
    }

    public boolean isTimeZoneExists() {
        return (fieldsMark & (1 << 0)) != 0;
    }

    public String getDisplayName() {
        return this.display_name;
    }

    public MiscInfo setDisplayName(String display_name) {
        this.display_name = display_name;
        return this;
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (access_type != null) {
            oprot.writeFieldBegin(ACCESS_TYPE_DESC);
            oprot.writeI32(access_type.getEnumIndex());
            oprot.writeFieldEnd();
        }
        if (access_subtype != null) {
            oprot.writeFieldBegin(ACCESS_SUBTYPE_DESC);
            oprot.writeString(access_subtype);
            oprot.writeFieldEnd();
        }
        if (carrier != null) {
            oprot.writeFieldBegin(CARRIER_DESC);
            oprot.writeString(carrier);
            oprot.writeFieldEnd();
        }
        if (country != null) {
            oprot.writeFieldBegin(COUNTRY_DESC);
            oprot.writeString(country);
            oprot.writeFieldEnd();
        }
        if (language != null) {
            oprot.writeFieldBegin(LANGUAGE_DESC);
            oprot.writeString(language);
            oprot.writeFieldEnd();
        }
        if (isTimeZoneExists()) {
            oprot.writeFieldBegin(TIME_ZONE_DESC);
            oprot.writeI32(time_zone);
            oprot.writeFieldEnd();
        }
        if (display_name != null) {
            oprot.writeFieldBegin(DISPLAY_NAME_DESC);
            oprot.writeString(display_name);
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
                        access_type = AccessType.findByEnumIndex(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        access_subtype = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        carrier = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        country = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        language = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        setTimeZone(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.STRING) {
                        display_name = iprot.readString();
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
        StringBuilder sb = new StringBuilder("MiscInfo(");
        if (access_type != null) {
            sb.append("access_type:").append(access_type).append(" ");
        }
        if (access_subtype != null) {
            sb.append("access_subtype:").append(access_subtype).append(" ");
        }
        if (carrier != null) {
            sb.append("carrier:").append(carrier).append(" ");
        }
        if (country != null) {
            sb.append("country:").append(country).append(" ");
        }
        if (language != null) {
            sb.append("language:").append(language).append(" ");
        }
        if (isTimeZoneExists()) {
            sb.append("time_zone:").append(time_zone).append(" ");
        }
        if (display_name != null) {
            sb.append("display_name:").append(display_name).append(" ");
        }
        return sb.append(")").toString();
    }

    public enum membersEnum implements TFieldIdEnum {
        ACCESS_TYPE((short) 1, "access_type"),
        ACCESS_SUBTYPE((short) 2, "access_subtype"),
        CARRIER((short) 3, "carrier"),
        COUNTRY((short) 4, "country"),
        LANGUAGE((short) 5, "language"),
        TIME_ZONE((short) 6, "time_zone"),
        DISPLAY_NAME((short) 7, "display_name");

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
