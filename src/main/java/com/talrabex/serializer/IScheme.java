package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * Reads and writes one struct through a protocol.
 */
public interface IScheme {

    void deserializer(TProtocol protocol, TBase struct) throws TException;

    void serializer(TProtocol protocol, TBase struct) throws TException;
}
