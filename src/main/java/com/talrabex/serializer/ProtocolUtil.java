package com.talrabex.serializer;

import org.apache.thrift.TException;

public class ProtocolUtil {

    /**
     * Reads past a value of the given type (libthrift's TProtocolUtil.skip).
     */
    public static void skip(Protocol protocol, byte type) throws TException {
        org.apache.thrift.protocol.TProtocolUtil.skip(protocol.mDelegate, type);
    }
}
