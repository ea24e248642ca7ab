package com.talrabex.model;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;

/**
 * A struct of the log model: copied, cleared, and read from or written to a protocol.
 */
public interface TBase<T extends TBase<T, F>, F extends TFieldIdEnum> {

    T getCopy();

    void initNull();

    F getEnumOf(int id);

    void read(TProtocol protocol) throws TException;

    void write(TProtocol protocol) throws TException;
}
