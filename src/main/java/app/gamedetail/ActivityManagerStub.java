package app.gamedetail;

/**
 * The hook proxy of the "activity" system service (the virtual engine's ActivityManagerStub).
 * Part of the stand-in for the virtual-app engine that com.pm.api drives.
 */
public class ActivityManagerStub extends HookProxy {
    public ActivityManagerStub() {
    }
}
