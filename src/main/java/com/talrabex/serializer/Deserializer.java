package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.ByteArrayInputStream;

/**
 * Reads a struct of the log model from the bytes Serializer wrote (as libthrift's TDeserializer).
 */
public class Deserializer {

    public void deserialize(TBase base, byte[] bytes) throws TException {
        base.read(new TCompactProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes))));
    }
}
