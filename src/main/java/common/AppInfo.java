package common;

/**
 * The client identity given to the one-key login SDK at init.
 */
public class AppInfo {
    private String id;

    public AppInfo withId(String id) {
        this.id = id;
        return this;
    }

    public String id() {
        return id;
    }
}
