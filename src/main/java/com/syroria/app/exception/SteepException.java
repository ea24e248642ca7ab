/*
 * Unchecked exception extending RuntimeException, so methods can throw it without a throws clause;
 * each constructor forwards message and cause unchanged.
 */
package com.syroria.app.exception;

public class SteepException extends RuntimeException {
    public SteepException() {
        super();
    }

    public SteepException(String message) {
        super(message);
    }

    public SteepException(String message, Throwable cause) {
        super(message, cause);
    }

    public SteepException(Throwable cause) {
        super(cause);
    }
}
