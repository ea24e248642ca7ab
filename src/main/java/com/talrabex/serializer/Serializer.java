package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;

import java.io.ByteArrayOutputStream;

/**
 * Writes a struct of the log model to bytes in the compact encoding (as libthrift's TSerializer,
 * through the model's TCompactProtocol).
 */
public class Serializer {

    public byte[] serialize(TBase base) throws TException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        base.serializer(new TCompactProtocol(new StreamTransport(out)));
        return out.toByteArray();
    }
}
