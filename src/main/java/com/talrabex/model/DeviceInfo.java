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
 * The device a log comes from: its ids, model, system and build. Every field is optional: only the set ones
 * are written (field-tagged, as the other structs' standard scheme).
 */
public class DeviceInfo implements TBase<DeviceInfo, DeviceInfo.membersEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeviceInfo");
    private static final TField DEVICE_ID_DESC = new TField("device_id", TType.STRING, (short) 1);
    private static final TField ID_MD5_DESC = new TField("id_md5", TType.STRING, (short) 2);
    private static final TField MAC_ADDRESS_DESC = new TField("mac_address", TType.STRING, (short) 3);
    private static final TField MODEL_DESC = new TField("model", TType.STRING, (short) 4);
    private static final TField OS_DESC = new TField("os", TType.STRING, (short) 5);
    private static final TField OS_VERSION_DESC = new TField("os_version", TType.STRING, (short) 6);
    private static final TField RESOLUTION_DESC = new TField("resolution", TType.STRUCT, (short) 7);
    private static final TField CPU_DESC = new TField("cpu", TType.STRING, (short) 8);
    private static final TField DEVICE_BOARD_DESC = new TField("device_board", TType.STRING, (short) 9);
    private static final TField DEVICE_BRAND_DESC = new TField("device_brand", TType.STRING, (short) 10);
    private static final TField DEVICE_MANUTIME_DESC = new TField("device_manutime", TType.I64, (short) 11);
    private static final TField DEVICE_MANUFACTURER_DESC = new TField("device_manufacturer", TType.STRING, (short) 12);
    private static final TField DEVICE_MANUID_DESC = new TField("device_manuid", TType.STRING, (short) 13);
    private static final TField DEVICE_NAME_DESC = new TField("device_name", TType.STRING, (short) 14);

    public String device_id;
    public String id_md5;
    public String mac_address;
    public String model;
    public String os;
    public String os_version;
    public Resolution resolution;
    public String cpu;
    public String device_board;
    public String device_brand;
    public long device_manutime;
    public String device_manufacturer;
    public String device_manuid;
    public String device_name;
    /** Presence of the primitive fields, one bit each in the order declared. */
    private byte fieldsMark = 0;

    public DeviceInfo() {
    }

    public DeviceInfo(DeviceInfo other) {
        this.fieldsMark = other.fieldsMark;
        this.device_id = other.device_id;
        this.id_md5 = other.id_md5;
        this.mac_address = other.mac_address;
        this.model = other.model;
        this.os = other.os;
        this.os_version = other.os_version;
        this.resolution = other.resolution == null ? null : new Resolution(other.resolution);
        this.cpu = other.cpu;
        this.device_board = other.device_board;
        this.device_brand = other.device_brand;
        this.device_manutime = other.device_manutime;
        this.device_manufacturer = other.device_manufacturer;
        this.device_manuid = other.device_manuid;
        this.device_name = other.device_name;
    }

    @Override
    public DeviceInfo getCopy() {
        return new DeviceInfo(this);
    }

    @Override
    public void initNull() {
        fieldsMark = 0;
        this.device_id = null;
        this.id_md5 = null;
        this.mac_address = null;
        this.model = null;
        this.os = null;
        this.os_version = null;
        this.resolution = null;
        this.cpu = null;
        this.device_board = null;
        this.device_brand = null;
        this.device_manutime = 0;
        this.device_manufacturer = null;
        this.device_manuid = null;
        this.device_name = null;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public DeviceInfo setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public String getIdMd5() {
        return this.id_md5;
    }

    public DeviceInfo setIdMd5(String id_md5) {
        this.id_md5 = id_md5;
        return this;
    }

    public String getMAC() {
        return this.mac_address;
    }

    public DeviceInfo setMAC(String mac_address) {
        this.mac_address = mac_address;
        return this;
    }

    public String getModel() {
        return this.model;
    }

    public DeviceInfo setModel(String model) {
        this.model = model;
        return this;
    }

    public String getOS() {
        return this.os;
    }

    public DeviceInfo setOS(String os) {
        this.os = os;
        return this;
    }

    public String getOSVersion() {
        return this.os_version;
    }

    public DeviceInfo setOSVersion(String os_version) {
        this.os_version = os_version;
        return this;
    }

    public Resolution getResolution() {
        return this.resolution;
    }

    public DeviceInfo setResolution(Resolution resolution) {
        this.resolution = resolution;
        return this;
    }

    public String getCPUInfo() {
        return this.cpu;
    }

    public DeviceInfo setCPUInfo(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public String getDevice_Board() {
        return this.device_board;
    }

    public DeviceInfo setDevice_Board(String device_board) {
        this.device_board = device_board;
        return this;
    }

    public String getDevice_Brand() {
        return this.device_brand;
    }

    public DeviceInfo setDevice_Brand(String device_brand) {
        this.device_brand = device_brand;
        return this;
    }

    public long getDevice_manutime() {
        return this.device_manutime;
    }

    public DeviceInfo setDevice_manutime(long device_manutime) {
        this.device_manutime = device_manutime;
        fieldsMark |= (1 << 0);
        return this;
    }

    public boolean isDevice_manutimeExists() {
        return (fieldsMark & (1 << 0)) != 0;
    }

    public String getDevice_manufacturer() {
        return this.device_manufacturer;
    }

    public DeviceInfo setDevice_manufacturer(String device_manufacturer) {
        this.device_manufacturer = device_manufacturer;
        return this;
    }

    public String getDevice_manuid() {
        return this.device_manuid;
    }

    public DeviceInfo setDevice_manuid(String device_manuid) {
        this.device_manuid = device_manuid;
        return this;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public DeviceInfo setDevice_name(String device_name) {
        this.device_name = device_name;
        return this;
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (device_id != null) {
            oprot.writeFieldBegin(DEVICE_ID_DESC);
            oprot.writeString(device_id);
            oprot.writeFieldEnd();
        }
        if (id_md5 != null) {
            oprot.writeFieldBegin(ID_MD5_DESC);
            oprot.writeString(id_md5);
            oprot.writeFieldEnd();
        }
        if (mac_address != null) {
            oprot.writeFieldBegin(MAC_ADDRESS_DESC);
            oprot.writeString(mac_address);
            oprot.writeFieldEnd();
        }
        if (model != null) {
            oprot.writeFieldBegin(MODEL_DESC);
            oprot.writeString(model);
            oprot.writeFieldEnd();
        }
        if (os != null) {
            oprot.writeFieldBegin(OS_DESC);
            oprot.writeString(os);
            oprot.writeFieldEnd();
        }
        if (os_version != null) {
            oprot.writeFieldBegin(OS_VERSION_DESC);
            oprot.writeString(os_version);
            oprot.writeFieldEnd();
        }
        if (resolution != null) {
            oprot.writeFieldBegin(RESOLUTION_DESC);
            resolution.write(oprot);
            oprot.writeFieldEnd();
        }
        if (cpu != null) {
            oprot.writeFieldBegin(CPU_DESC);
            oprot.writeString(cpu);
            oprot.writeFieldEnd();
        }
        if (device_board != null) {
            oprot.writeFieldBegin(DEVICE_BOARD_DESC);
            oprot.writeString(device_board);
            oprot.writeFieldEnd();
        }
        if (device_brand != null) {
            oprot.writeFieldBegin(DEVICE_BRAND_DESC);
            oprot.writeString(device_brand);
            oprot.writeFieldEnd();
        }
        if (isDevice_manutimeExists()) {
            oprot.writeFieldBegin(DEVICE_MANUTIME_DESC);
            oprot.writeI64(device_manutime);
            oprot.writeFieldEnd();
        }
        if (device_manufacturer != null) {
            oprot.writeFieldBegin(DEVICE_MANUFACTURER_DESC);
            oprot.writeString(device_manufacturer);
            oprot.writeFieldEnd();
        }
        if (device_manuid != null) {
            oprot.writeFieldBegin(DEVICE_MANUID_DESC);
            oprot.writeString(device_manuid);
            oprot.writeFieldEnd();
        }
        if (device_name != null) {
            oprot.writeFieldBegin(DEVICE_NAME_DESC);
            oprot.writeString(device_name);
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
                    if (field.type == TType.STRING) {
                        device_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        id_md5 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        mac_address = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        model = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        os = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.STRING) {
                        os_version = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.STRUCT) {
                        resolution = new Resolution();
                        resolution.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.STRING) {
                        cpu = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.STRING) {
                        device_board = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        device_brand = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.I64) {
                        setDevice_manutime(iprot.readI64());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.STRING) {
                        device_manufacturer = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.STRING) {
                        device_manuid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.STRING) {
                        device_name = iprot.readString();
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
        StringBuilder sb = new StringBuilder("DeviceInfo(");
        if (device_id != null) {
            sb.append("device_id:").append(device_id).append(" ");
        }
        if (id_md5 != null) {
            sb.append("id_md5:").append(id_md5).append(" ");
        }
        if (mac_address != null) {
            sb.append("mac_address:").append(mac_address).append(" ");
        }
        if (model != null) {
            sb.append("model:").append(model).append(" ");
        }
        if (os != null) {
            sb.append("os:").append(os).append(" ");
        }
        if (os_version != null) {
            sb.append("os_version:").append(os_version).append(" ");
        }
        if (resolution != null) {
            sb.append("resolution:").append(resolution).append(" ");
        }
        if (cpu != null) {
            sb.append("cpu:").append(cpu).append(" ");
        }
        if (device_board != null) {
            sb.append("device_board:").append(device_board).append(" ");
        }
        if (device_brand != null) {
            sb.append("device_brand:").append(device_brand).append(" ");
        }
        if (isDevice_manutimeExists()) {
            sb.append("device_manutime:").append(device_manutime).append(" ");
        }
        if (device_manufacturer != null) {
            sb.append("device_manufacturer:").append(device_manufacturer).append(" ");
        }
        if (device_manuid != null) {
            sb.append("device_manuid:").append(device_manuid).append(" ");
        }
        if (device_name != null) {
            sb.append("device_name:").append(device_name).append(" ");
        }
        return sb.append(")").toString();
    }

    public enum membersEnum implements TFieldIdEnum {
        DEVICE_ID((short) 1, "device_id"),
        ID_MD5((short) 2, "id_md5"),
        MAC_ADDRESS((short) 3, "mac_address"),
        MODEL((short) 4, "model"),
        OS((short) 5, "os"),
        OS_VERSION((short) 6, "os_version"),
        RESOLUTION((short) 7, "resolution"),
        CPU((short) 8, "cpu"),
        DEVICE_BOARD((short) 9, "device_board"),
        DEVICE_BRAND((short) 10, "device_brand"),
        DEVICE_MANUTIME((short) 11, "device_manutime"),
        DEVICE_MANUFACTURER((short) 12, "device_manufacturer"),
        DEVICE_MANUID((short) 13, "device_manuid"),
        DEVICE_NAME((short) 14, "device_name");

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
