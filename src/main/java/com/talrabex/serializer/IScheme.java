package com.talrabex.serializer;

import com.talrabex.model.TBase;

import org.apache.thrift.TException;

/**
 * Reads and writes one struct through a protocol. A scheme implements the pair under the protocol
 * name its struct uses (Protocol or TProtocol); the other pair hands on to it.
 */
public interface IScheme {

    default void deserializer(Protocol protocol, TBase struct) throws TException {
        deserializer((TProtocol) protocol, struct);
    }

    default void deserializer(TProtocol protocol, TBase struct) throws TException {
        deserializer((Protocol) protocol, struct);
    }

    default void serializer(Protocol protocol, TBase struct) throws TException {
        serializer((TProtocol) protocol, struct);
    }

    default void serializer(TProtocol protocol, TBase struct) throws TException {
        serializer((Protocol) protocol, struct);
    }
}
