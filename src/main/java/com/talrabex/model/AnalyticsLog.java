package com.talrabex.model;

import com.talrabex.serializer.FieldDescriptor;
import com.talrabex.serializer.FieldIdEnum;
import com.talrabex.serializer.Protocol;
import com.talrabex.serializer.ProtocolUtil;
import com.talrabex.serializer.StructDescriptor;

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
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("AnalyticsLog");
    private static final FieldDescriptor INSTANT_MSGS_DESC = new FieldDescriptor("instant_msgs", (byte) 15, (short) 1);
    private static final FieldDescriptor ACTIVATE_MSG_DESC = new FieldDescriptor("activate_msg", (byte) 12, (short) 2);
    private static final FieldDescriptor APP_INFO_DESC = new FieldDescriptor("app_info", (byte) 12, (short) 3);
    private static final FieldDescriptor DEVICE_INFO_DESC = new FieldDescriptor("device_info", (byte) 12, (short) 4);
    private static final FieldDescriptor MISC_INFO_DESC = new FieldDescriptor("misc_info", (byte) 12, (short) 5);
    private static final FieldDescriptor CLIENT_STATS_DESC = new FieldDescriptor("client_stats", (byte) 12, (short) 6);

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
    public void serializer(Protocol oprot) throws TException {
        oprot.pushInStack(STRUCT_DESC);
        if (mInstantMsgList != null) {
            oprot.writeTFieldEntrance(INSTANT_MSGS_DESC);
            oprot.writeListInfo((byte) 12, mInstantMsgList.size());
            for (InstantMsg msg : mInstantMsgList) {
                msg.serializer(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        writeStruct(oprot, ACTIVATE_MSG_DESC, mActivateMsg);
        writeStruct(oprot, APP_INFO_DESC, mAppInfo);
        writeStruct(oprot, DEVICE_INFO_DESC, mDeviceInfo);
        writeStruct(oprot, MISC_INFO_DESC, mMiscInfo);
        writeStruct(oprot, CLIENT_STATS_DESC, mClientStats);
        oprot.write_0_AsEndFlagOfObject();
        oprot.popOutStack();
    }

    private static void writeStruct(Protocol oprot, FieldDescriptor desc, TBase struct) throws TException {
        if (struct != null) {
            oprot.writeTFieldEntrance(desc);
            struct.serializer(oprot);
            oprot.writeFieldEnd();
        }
    }

    /**
     * A known id of another type, or an unknown id, is skipped.
     */
    @Override
    public void deserializer(Protocol iprot) throws TException {
        iprot.currentStepPushIntoStack();
        while (true) {
            FieldDescriptor field = iprot.TFieldDeserializer();
            if (field.type == 0) {
                break;
            }
            if (field.field_id == 1 && field.type == 15) {
                mInstantMsgList = new ArrayList<InstantMsg>();
                int size = iprot.getListSize();
                for (int i = 0; i < size; i++) {
                    InstantMsg msg = new InstantMsg();
                    msg.deserializer(iprot);
                    mInstantMsgList.add(msg);
                }
                iprot.readListEnd();
            } else if (field.type == 12 && field.field_id >= 2 && field.field_id <= 6) {
                TBase struct;
                switch (field.field_id) {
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
                struct.deserializer(iprot);
            } else {
                ProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.currentStepPopOutStack();
    }

    @Override
    public String toString() {
        return "AnalyticsLog(instant_msgs:" + mInstantMsgList + ", app_info:" + mAppInfo + ", device_info:"
                + mDeviceInfo + ", misc_info:" + mMiscInfo + ", client_stats:" + mClientStats + ")";
    }

    public enum membersEnum implements FieldIdEnum {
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
