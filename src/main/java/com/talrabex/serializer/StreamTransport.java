package com.talrabex.serializer;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * libthrift's TIOStreamTransport under the name part of the log model uses.
 */
public class StreamTransport extends TIOStreamTransport {

    public StreamTransport(InputStream in) throws TTransportException {
        super(in);
    }

    public StreamTransport(OutputStream out) throws TTransportException {
        super(out);
    }
}
