package cn.m4399.analy.model.exception;

/**
 * Thrown when MobileAnalytics is initialized with a missing context or missing required config.
 */
public class InitializeException extends RuntimeException {
    public InitializeException(String message) {
        super(message);
    }
}
