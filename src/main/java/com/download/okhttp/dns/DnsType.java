/*
 * Lists the resolvers a download can use, each with an int code (0, 1, 2) that is stored in the
 * model's extras; valueOf(int) maps a code back and gives null for any other.
 */
package com.download.okhttp.dns;

public enum  DnsType{
    LocalDns(0),TXDns(1),ALDns(2);
    private int mType = 0;

    DnsType(int type){
        mType = type;
    }

    public static DnsType valueOf(int type){
        switch (type){
            case 0:
                return LocalDns;
            case 1:
                return TXDns;
            case 2:
                return ALDns;
        }
        return null;
    }

    public int getValue(){
        return mType;
    }

    @Override
    public String toString(){
        switch (mType){
            case 0:
                return "LocalDns";
            case 1:
                return "TXDns";
            case 2:
                return "ALDns";
        }
        return "";
    }
}
