package com.talrabex.model;

import com.talrabex.serializer.Protocol;
import com.talrabex.serializer.TProtocol;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

/**
 * A struct of the log model: copied, cleared, and read from or written to a protocol. A struct
 * implements the pair under the protocol name it uses (Protocol or TProtocol); the other pair
 * hands on to it.
 */
public interface TBase<T extends TBase<T, F>, F extends TFieldIdEnum> {

    T getCopy();

    void initNull();

    F getEnumOf(int id);

    default void deserializer(Protocol protocol) throws TException {
        deserializer((TProtocol) protocol);
    }

    default void deserializer(TProtocol protocol) throws TException {
        deserializer((Protocol) protocol);
    }

    default void serializer(Protocol protocol) throws TException {
        serializer((TProtocol) protocol);
    }

    default void serializer(TProtocol protocol) throws TException {
        serializer((Protocol) protocol);
    }
}
