package app.gamedetail;

/**
 * Switches of the statistics SDK's device reads: checkDevice lets DeviceInfo2 read the MAC address
 * from the system's network files. Off unless the app turns it on.
 */
public final class DeviceFlags {
    public static boolean checkDevice = false;

    private DeviceFlags() {
    }
}
