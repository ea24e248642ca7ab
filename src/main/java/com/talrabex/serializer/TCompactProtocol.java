package com.talrabex.serializer;

import org.apache.thrift.transport.TTransport;

/**
 * The compact encoding (libthrift's TCompactProtocol), written field by field with the standard
 * scheme.
 */
public class TCompactProtocol extends TProtocol {

    public TCompactProtocol(TTransport transport) {
        super(new org.apache.thrift.protocol.TCompactProtocol(transport));
    }

    @Override
    public Class<? extends IScheme> SchemeClass() {
        return BaseStandardScheme.class;
    }
}
