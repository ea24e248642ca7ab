package com.talrabex.serializer;

/**
 * A scheme that writes each field behind its header (id and type) and ends with a stop field.
 */
public abstract class BaseStandardScheme implements IScheme {
}
