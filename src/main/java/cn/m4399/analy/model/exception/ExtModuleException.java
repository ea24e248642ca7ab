package cn.m4399.analy.model.exception;

/**
 * Thrown when an optional extension module (such as the device-identifier SDK) fails to start.
 */
public class ExtModuleException extends Exception {
    private final String module;

    public ExtModuleException(String module, String message) {
        super(module + ": " + message);
        this.module = module;
    }

    public String getModule() {
        return module;
    }
}
