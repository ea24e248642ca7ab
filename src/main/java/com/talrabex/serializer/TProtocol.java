package com.talrabex.serializer;

/**
 * The same protocol under the name part of the log model uses; every concrete protocol is one.
 */
public abstract class TProtocol extends Protocol {

    protected TProtocol(org.apache.thrift.protocol.TProtocol delegate) {
        super(delegate);
    }
}
