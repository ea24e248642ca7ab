/*
 * Names the resolver that a DnsServerModel's addresses came from, with numeric codes 0 to 2.
 * valueOf(Integer) maps a code back to a constant, and toString maps it to a name. Both fall back
 * to LocalDns for null or unknown codes.
 */
package com.framework.models;

public enum DnsType {
    LocalDns(0), TXDns(1), ALDns(2);

    private int mType = 0;

    DnsType(int type) {
        mType = type;
    }

    /**
     * This overloads the generated valueOf(String); passing an Integer selects this numeric
     * lookup.
     */
    public static DnsType valueOf(Integer i) {
        if (i != null) {
            switch (i) {
                case 0:
                    return LocalDns;
                case 1:
                    return TXDns;
                case 2:
                    return ALDns;
            }
        }
        return LocalDns;
    }

    public int getValue() {
        return mType;
    }

    @Override
    public String toString() {
        switch (mType) {
            case 0:
                return "LocalDns";
            case 1:
                return "TXDns";
            case 2:
                return "ALDns";
        }
        return "LocalDns";
    }
}
