package com.syroria.app.exception;

/**
 * Thrown when a JS bridge is built for a screen it does not serve.
 */
public class JSException extends RuntimeException {
    public JSException(String message) {
        super(message);
    }
}
