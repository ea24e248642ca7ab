package com.talrabex.model;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.TException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A log to report: its messages, one per region, into which events and errors pack themselves,
 * with the header the log is sent under (activation message, app, device and misc info, request
 * stats). Written field-tagged, each field only when set; this is what the log cache files hold.
 */
public class AnalyticsLog implements TBase<AnalyticsLog, AnalyticsLog.membersEnum>, Serializable {
    private static final TStruct STRUCT_DESC = new TStruct("AnalyticsLog");
    private static final TField INSTANT_MSGS_DESC = new TField("instant_msgs", TType.LIST, (short) 1);
    private static final TField ACTIVATE_MSG_DESC = new TField("activate_msg", TType.STRUCT, (short) 2);
    private static final TField APP_INFO_DESC = new TField("app_info", TType.STRUCT, (short) 3);
    private static final TField DEVICE_INFO_DESC = new TField("device_info", TType.STRUCT, (short) 4);
    private static final TField MISC_INFO_DESC = new TField("misc_info", TType.STRUCT, (short) 5);
    private static final TField CLIENT_STATS_DESC = new TField("client_stats", TType.STRUCT, (short) 6);

    public List<InstantMsg> mInstantMsgList;
    public ActivateMsg mActivateMsg;
    public AppInfo mAppInfo;
    public DeviceInfo mDeviceInfo;
    public MiscInfo mMiscInfo;
    public ClientStats mClientStats;

    public AnalyticsLog() {
    }

    /**
     * The header of other (shared, not copied) with the given messages.
     */
    public AnalyticsLog(AnalyticsLog other, List<InstantMsg> instantMsgs) {
        this.mInstantMsgList = instantMsgs;
        this.mActivateMsg = other.mActivateMsg;
        this.mAppInfo = other.mAppInfo;
        this.mDeviceInfo = other.mDeviceInfo;
        this.mMiscInfo = other.mMiscInfo;
        this.mClientStats = other.mClientStats;
    }

    @Override
    public AnalyticsLog getCopy() {
        List<InstantMsg> msgs = null;
        if (mInstantMsgList != null) {
            msgs = new ArrayList<InstantMsg>();
            for (InstantMsg msg : mInstantMsgList) {
                msgs.add(new InstantMsg(msg));
            }
        }
        return new AnalyticsLog(this, msgs);
    }

    @Override
    public void initNull() {
        mInstantMsgList = null;
        mActivateMsg = null;
        mAppInfo = null;
        mDeviceInfo = null;
        mMiscInfo = null;
        mClientStats = null;
    }

    public boolean isInstantMsgListExists() {
        return mInstantMsgList != null;
    }

    public List<InstantMsg> getInstantMsgList() {
        return mInstantMsgList;
    }

    public int getInstantMsgListSize() {
        return mInstantMsgList == null ? 0 : mInstantMsgList.size();
    }

    public void addInInstantMsgList(InstantMsg msg) {
        if (mInstantMsgList == null) {
            mInstantMsgList = new ArrayList<InstantMsg>();
        }
        mInstantMsgList.add(msg);
    }

    public AnalyticsLog setActivateMsg(ActivateMsg activateMsg) {
        this.mActivateMsg = activateMsg;
        return this;
    }

    public AnalyticsLog setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
        return this;
    }

    public AnalyticsLog setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        return this;
    }

    public AnalyticsLog setMiscInfo(MiscInfo miscInfo) {
        this.mMiscInfo = miscInfo;
        return this;
    }

    public AnalyticsLog setClientStats(ClientStats clientStats) {
        this.mClientStats = clientStats;
        return this;
    }

    @Override
    public membersEnum getEnumOf(int id) {
        return membersEnum.findByThriftId(id);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (mInstantMsgList != null) {
            oprot.writeFieldBegin(INSTANT_MSGS_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, mInstantMsgList.size()));
            for (InstantMsg msg : mInstantMsgList) {
                msg.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        writeStruct(oprot, ACTIVATE_MSG_DESC, mActivateMsg);
        writeStruct(oprot, APP_INFO_DESC, mAppInfo);
        writeStruct(oprot, DEVICE_INFO_DESC, mDeviceInfo);
        writeStruct(oprot, MISC_INFO_DESC, mMiscInfo);
        writeStruct(oprot, CLIENT_STATS_DESC, mClientStats);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    private static void writeStruct(TProtocol oprot, TField desc, TBase struct) throws TException {
        if (struct != null) {
            oprot.writeFieldBegin(desc);
            struct.write(oprot);
            oprot.writeFieldEnd();
        }
    }

    /**
     * A known id of another type, or an unknown id, is skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.LIST) {
                mInstantMsgList = new ArrayList<InstantMsg>();
                int size = iprot.readListBegin().size;
                for (int i = 0; i < size; i++) {
                    InstantMsg msg = new InstantMsg();
                    msg.read(iprot);
                    mInstantMsgList.add(msg);
                }
                iprot.readListEnd();
            } else if (field.type == TType.STRUCT && field.id >= 2 && field.id <= 6) {
                TBase struct;
                switch (field.id) {
                    case 2:
                        struct = mActivateMsg = new ActivateMsg();
                        break;
                    case 3:
                        struct = mAppInfo = new AppInfo();
                        break;
                    case 4:
                        struct = mDeviceInfo = new DeviceInfo();
                        break;
                    case 5:
                        struct = mMiscInfo = new MiscInfo();
                        break;
                    default:
                        struct = mClientStats = new ClientStats();
                        break;
                }
                struct.read(iprot);
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        return "AnalyticsLog(instant_msgs:" + mInstantMsgList + ", app_info:" + mAppInfo + ", device_info:"
                + mDeviceInfo + ", misc_info:" + mMiscInfo + ", client_stats:" + mClientStats + ")";
    }

    public enum membersEnum implements TFieldIdEnum {
        INSTANT_MSGS((short) 1, "instant_msgs"),
        ACTIVATE_MSG((short) 2, "activate_msg"),
        APP_INFO((short) 3, "app_info"),
        DEVICE_INFO((short) 4, "device_info"),
        MISC_INFO((short) 5, "misc_info"),
        CLIENT_STATS((short) 6, "client_stats");

        private final short thriftId;
        private final String fieldName;

        membersEnum(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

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
