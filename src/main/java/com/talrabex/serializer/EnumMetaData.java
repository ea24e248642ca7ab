package com.talrabex.serializer;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Value metadata of an enum-typed field.
 */
public class EnumMetaData extends FieldValueMetaData {
    public final Class<?> enumClass;

    public EnumMetaData(byte type, Class<?> enumClass) {
        super(type);
        this.enumClass = enumClass;
    }
}
