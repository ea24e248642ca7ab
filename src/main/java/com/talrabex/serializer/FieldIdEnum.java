package com.talrabex.serializer;

/**
 * libthrift's TFieldIdEnum (field id and name of a struct's member) under the name part of the log
 * model uses.
 */
public interface FieldIdEnum extends org.apache.thrift.TFieldIdEnum {
}
