/*
 * Checked exception, so callers must catch or declare it; its four constructors just forward
 * message and cause to Exception.
 */
package com.syroria.app.exception;

public class KeyBoardException extends Exception {

    public KeyBoardException() {
        super();
    }

    public KeyBoardException(String message) {
        super(message);
    }

    public KeyBoardException(String message, Throwable cause) {
        super(message, cause);
    }

    public KeyBoardException(Throwable cause) {
        super(cause);
    }
}
