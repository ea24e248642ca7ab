package com.talrabex.serializer;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Value metadata of a struct-typed field.
 */
public class StructMetaData extends FieldValueMetaData {
    public final Class<?> structClass;

    public StructMetaData(byte type, Class<?> structClass) {
        super(type);
        this.structClass = structClass;
    }
}
