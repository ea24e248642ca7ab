package com.talrabex.serializer;

/**
 * Serializer under the name part of the log model uses.
 */
public class ByteSerializer extends Serializer {
}
