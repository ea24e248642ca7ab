package com.talrabex.serializer;

/**
 * TField under the name part of the log model uses.
 */
public class FieldDescriptor extends TField {

    public FieldDescriptor(String name, byte type, short fieldId) {
        super(name, type, fieldId);
    }
}
