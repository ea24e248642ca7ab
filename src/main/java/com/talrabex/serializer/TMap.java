package com.talrabex.serializer;

/**
 * A map header: key type, value type and entry count.
 */
public class TMap {
    public final byte keyType;
    public final byte valueType;
    public final int mapSize;

    public TMap(byte keyType, byte valueType, int mapSize) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.mapSize = mapSize;
    }
}
