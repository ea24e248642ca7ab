// Stand-in for the cloud-game streaming SDK's log (a.a.a.c.LogUtils): hands on to the SDK log k.
package a.a.a.c;

public class LogUtils {
    public static void a(String tag, String msg) {
        k.a(tag, msg);
    }
}
