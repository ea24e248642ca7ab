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
 * The app a log comes from: its key, channel, package, versions and signature, and the SDK that wrote the log. Every field is optional: only the set ones
 * are written (field-tagged, as the other structs' standard scheme).
 */
public class AppInfo implements TBase<AppInfo, AppInfo.membersEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("AppInfo");
    private static final TField APPKEY_DESC = new TField("appkey", TType.STRING, (short) 1);
    private static final TField CHANNEL_DESC = new TField("channel", TType.STRING, (short) 2);
    private static final TField WRAPPER_TYPE_DESC = new TField("wrapper_type", TType.STRING, (short) 3);
    private static final TField WRAPPER_VERSION_DESC = new TField("wrapper_version", TType.STRING, (short) 4);
    private static final TField PACKAGE_NAME_DESC = new TField("package_name", TType.STRING, (short) 5);
    private static final TField SDK_TYPE_DESC = new TField("sdk_type", TType.I32, (short) 6);
    private static final TField SDK_VERSION_DESC = new TField("sdk_version", TType.STRING, (short) 7);
    private static final TField VERSION_DESC = new TField("version", TType.STRING, (short) 8);
    private static final TField VERSION_INDEX_DESC = new TField("version_index", TType.I32, (short) 9);
    private static final TField APP_SIGNATURE_DESC = new TField("app_signature", TType.STRING, (short) 10);
    private static final TField VERTICAL_TYPE_DESC = new TField("vertical_type", TType.STRING, (short) 11);

    public String appkey;
    public String channel;
    public String wrapper_type;
    public String wrapper_version;
    public String package_name;
    public SDKType sdk_type;
    public String sdk_version;
    public String version;
    public int version_index;
    public String app_signature;
    public String vertical_type;
    /** Presence of the primitive fields, one bit each in the order declared. */
    private byte fieldsMark = 0;

    public AppInfo() {
    }

    public AppInfo(AppInfo other) {
        this.fieldsMark = other.fieldsMark;
        this.appkey = other.appkey;
        this.channel = other.channel;
        this.wrapper_type = other.wrapper_type;
        this.wrapper_version = other.wrapper_version;
        this.package_name = other.package_name;
        this.sdk_type = other.sdk_type;
        this.sdk_version = other.sdk_version;
        this.version = other.version;
        this.version_index = other.version_index;
        this.app_signature = other.app_signature;
        this.vertical_type = other.vertical_type;
    }

    @Override
    public AppInfo getCopy() {
        return new AppInfo(this);
    }

    @Override
    public void initNull() {
        fieldsMark = 0;
        this.appkey = null;
        this.channel = null;
        this.wrapper_type = null;
        this.wrapper_version = null;
        this.package_name = null;
        this.sdk_type = null;
        this.sdk_version = null;
        this.version = null;
        this.version_index = 0;
        this.app_signature = null;
        this.vertical_type = null;
    }

    public String getAppkey() {
        return this.appkey;
    }

    public AppInfo setAppkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public String getChannel() {
        return this.channel;
    }

    public AppInfo setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getWrapperType() {
        return this.wrapper_type;
    }

    public AppInfo setWrapperType(String wrapper_type) {
        this.wrapper_type = wrapper_type;
        return this;
    }

    public String getWrapperVersion() {
        return this.wrapper_version;
    }

    public AppInfo setWrapperVersion(String wrapper_version) {
        this.wrapper_version = wrapper_version;
        return this;
    }

    public String getPackageName() {
        return this.package_name;
    }

    public AppInfo setPackageName(String package_name) {
        this.package_name = package_name;
        return this;
    }

    public SDKType getSDKType() {
        return this.sdk_type;
    }

    public AppInfo setSDKType(SDKType sdk_type) {
        this.sdk_type = sdk_type;
        return this;
    }

    public String getSDKversion() {
        return this.sdk_version;
    }

    public AppInfo setSDKversion(String sdk_version) {
        this.sdk_version = sdk_version;
        return this;
    }

    public String getVersion() {
        return this.version;
    }

    public AppInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public int getVersionIndex() {
        return this.version_index;
    }

    public AppInfo setVersionIndex(int version_index) {
        this.version_index = version_index;
        fieldsMark |= (1 << 0);
        return this;
    }

    public boolean isVersionIndexExists() {
        return (fieldsMark & (1 << 0)) != 0;
    }

    public String getAppSig() {
        return this.app_signature;
    }

    public AppInfo setAppSig(String app_signature) {
        this.app_signature = app_signature;
        return this;
    }

    public String getVerticalType() {
        return this.vertical_type;
    }

    public AppInfo setVerticalType(String vertical_type) {
        this.vertical_type = vertical_type;
        return this;
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (appkey != null) {
            oprot.writeFieldBegin(APPKEY_DESC);
            oprot.writeString(appkey);
            oprot.writeFieldEnd();
        }
        if (channel != null) {
            oprot.writeFieldBegin(CHANNEL_DESC);
            oprot.writeString(channel);
            oprot.writeFieldEnd();
        }
        if (wrapper_type != null) {
            oprot.writeFieldBegin(WRAPPER_TYPE_DESC);
            oprot.writeString(wrapper_type);
            oprot.writeFieldEnd();
        }
        if (wrapper_version != null) {
            oprot.writeFieldBegin(WRAPPER_VERSION_DESC);
            oprot.writeString(wrapper_version);
            oprot.writeFieldEnd();
        }
        if (package_name != null) {
            oprot.writeFieldBegin(PACKAGE_NAME_DESC);
            oprot.writeString(package_name);
            oprot.writeFieldEnd();
        }
        if (sdk_type != null) {
            oprot.writeFieldBegin(SDK_TYPE_DESC);
            oprot.writeI32(sdk_type.getEnumIndex());
            oprot.writeFieldEnd();
        }
        if (sdk_version != null) {
            oprot.writeFieldBegin(SDK_VERSION_DESC);
            oprot.writeString(sdk_version);
            oprot.writeFieldEnd();
        }
        if (version != null) {
            oprot.writeFieldBegin(VERSION_DESC);
            oprot.writeString(version);
            oprot.writeFieldEnd();
        }
        if (isVersionIndexExists()) {
            oprot.writeFieldBegin(VERSION_INDEX_DESC);
            oprot.writeI32(version_index);
            oprot.writeFieldEnd();
        }
        if (app_signature != null) {
            oprot.writeFieldBegin(APP_SIGNATURE_DESC);
            oprot.writeString(app_signature);
            oprot.writeFieldEnd();
        }
        if (vertical_type != null) {
            oprot.writeFieldBegin(VERTICAL_TYPE_DESC);
            oprot.writeString(vertical_type);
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
                        appkey = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        channel = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        wrapper_type = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        wrapper_version = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        package_name = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        sdk_type = SDKType.findByEnumIndex(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.STRING) {
                        sdk_version = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.STRING) {
                        version = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.I32) {
                        setVersionIndex(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        app_signature = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.STRING) {
                        vertical_type = iprot.readString();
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
        StringBuilder sb = new StringBuilder("AppInfo(");
        if (appkey != null) {
            sb.append("appkey:").append(appkey).append(" ");
        }
        if (channel != null) {
            sb.append("channel:").append(channel).append(" ");
        }
        if (wrapper_type != null) {
            sb.append("wrapper_type:").append(wrapper_type).append(" ");
        }
        if (wrapper_version != null) {
            sb.append("wrapper_version:").append(wrapper_version).append(" ");
        }
        if (package_name != null) {
            sb.append("package_name:").append(package_name).append(" ");
        }
        if (sdk_type != null) {
            sb.append("sdk_type:").append(sdk_type).append(" ");
        }
        if (sdk_version != null) {
            sb.append("sdk_version:").append(sdk_version).append(" ");
        }
        if (version != null) {
            sb.append("version:").append(version).append(" ");
        }
        if (isVersionIndexExists()) {
            sb.append("version_index:").append(version_index).append(" ");
        }
        if (app_signature != null) {
            sb.append("app_signature:").append(app_signature).append(" ");
        }
        if (vertical_type != null) {
            sb.append("vertical_type:").append(vertical_type).append(" ");
        }
        return sb.append(")").toString();
    }

    public enum membersEnum implements TFieldIdEnum {
        APPKEY((short) 1, "appkey"),
        CHANNEL((short) 2, "channel"),
        WRAPPER_TYPE((short) 3, "wrapper_type"),
        WRAPPER_VERSION((short) 4, "wrapper_version"),
        PACKAGE_NAME((short) 5, "package_name"),
        SDK_TYPE((short) 6, "sdk_type"),
        SDK_VERSION((short) 7, "sdk_version"),
        VERSION((short) 8, "version"),
        VERSION_INDEX((short) 9, "version_index"),
        APP_SIGNATURE((short) 10, "app_signature"),
        VERTICAL_TYPE((short) 11, "vertical_type");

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
