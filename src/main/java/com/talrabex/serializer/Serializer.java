package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.ByteArrayOutputStream;

/**
 * Writes a struct of the log model to bytes in the compact encoding (as libthrift's TSerializer,
 * through TCompactProtocol).
 */
public class Serializer {

    public byte[] serialize(TBase base) throws TException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        base.write(new TCompactProtocol(new TIOStreamTransport(out)));
        return out.toByteArray();
    }
}
