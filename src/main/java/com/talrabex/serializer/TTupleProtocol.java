package com.talrabex.serializer;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;

/**
 * The tuple encoding (libthrift's TTupleProtocol): fields by position, optional ones behind a bit
 * set.
 */
public class TTupleProtocol extends TProtocol {

    public TTupleProtocol(TTransport transport) {
        super(new org.apache.thrift.protocol.TTupleProtocol(transport));
    }

    @Override
    public Class<? extends IScheme> SchemeClass() {
        return BaseTupleScheme.class;
    }

    public void writeBitSet(BitSet bits, int vectorWidth) throws TException {
        ((org.apache.thrift.protocol.TTupleProtocol) mDelegate).writeBitSet(bits, vectorWidth);
    }

    public BitSet readBitSet(int vectorWidth) throws TException {
        return ((org.apache.thrift.protocol.TTupleProtocol) mDelegate).readBitSet(vectorWidth);
    }
}
