// Stand-in for the cloud-game streaming SDK's log (a.a.a.c.LogUtil): hands on to the SDK log k.
package a.a.a.c;

public class LogUtil {
    public static void a(String tag, String msg) {
        k.a(tag, msg);
    }
}
