package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * Reads and writes one struct through a protocol.
 */
public interface IScheme {

    void read(TProtocol protocol, TBase struct) throws TException;

    void write(TProtocol protocol, TBase struct) throws TException;
}
