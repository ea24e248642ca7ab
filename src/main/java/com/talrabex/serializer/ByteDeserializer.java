package com.talrabex.serializer;

/**
 * Deserializer under the name part of the log model uses.
 */
public class ByteDeserializer extends Deserializer {
}
