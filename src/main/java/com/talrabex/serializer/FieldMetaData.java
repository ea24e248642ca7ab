package com.talrabex.serializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * libthrift's FieldMetaData; put registers a struct's field table.
 */
public class FieldMetaData extends org.apache.thrift.meta_data.FieldMetaData {
    private static final Map<Class<?>, Map<?, FieldMetaData>> STRUCT_MAPS =
            new ConcurrentHashMap<Class<?>, Map<?, FieldMetaData>>();

    public FieldMetaData(String name, byte requirementType, FieldValueMetaData valueMetaData) {
        super(name, requirementType, valueMetaData);
    }

    public static void put(Class<?> structClass, Map<?, FieldMetaData> map) {
        STRUCT_MAPS.put(structClass, map);
    }
}
