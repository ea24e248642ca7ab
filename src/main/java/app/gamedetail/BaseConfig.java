package app.gamedetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the SDK configs: extra arguments that are sent with the token exchange request.
 */
public class BaseConfig {

    private final Map<String, String> extraArgs = new HashMap<>();

    public BaseConfig extraArg(String key, String value) {
        extraArgs.put(key, value);
        return this;
    }

    public BaseConfig extraArg(Map<String, String> args) {
        if (args != null) {
            extraArgs.putAll(args);
        }
        return this;
    }

    public Map<String, String> extraArg() {
        return extraArgs;
    }
}
