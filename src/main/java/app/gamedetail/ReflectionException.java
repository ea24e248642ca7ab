/*
 * Unchecked exception for reflection failures; both constructors keep the underlying cause, with
 * or without a message.
 */
package app.gamedetail;

public class ReflectionException extends RuntimeException {

    public ReflectionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ReflectionException(Throwable throwable) {
        super(throwable);
    }
}
