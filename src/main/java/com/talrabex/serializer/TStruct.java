package com.talrabex.serializer;

/**
 * A struct header: the struct's name.
 */
public class TStruct {
    public final String name;

    public TStruct(String name) {
        this.name = name;
    }
}
