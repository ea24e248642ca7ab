package com.talrabex.serializer;

/**
 * A field header: name, wire type and field id.
 */
public class TField {
    public final String name;
    public final byte type;
    public final short field_id;

    public TField(String name, byte type, short fieldId) {
        this.name = name;
        this.type = type;
        this.field_id = fieldId;
    }
}
