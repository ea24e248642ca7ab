package com.talrabex.serializer;

/**
 * ProtocolUtil under the name part of the log model uses.
 */
public class TProtocolUtil extends ProtocolUtil {
}
