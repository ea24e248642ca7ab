package com.talrabex.serializer;

/**
 * TStruct under the name part of the log model uses.
 */
public class StructDescriptor extends TStruct {

    public StructDescriptor(String name) {
        super(name);
    }
}
