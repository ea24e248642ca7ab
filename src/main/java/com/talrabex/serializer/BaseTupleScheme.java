package com.talrabex.serializer;

/**
 * A scheme that writes the fields by position, the optional ones behind a bit set.
 */
public abstract class BaseTupleScheme implements IScheme {
}
