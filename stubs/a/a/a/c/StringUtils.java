// Stand-in for the cloud-game streaming SDK's string checks (a.a.a.c.StringUtils): the same checks as q.
package a.a.a.c;

public class StringUtils {
    public static boolean a(String s) {
        return q.a(s);
    }

    public static boolean b(String s) {
        return q.b(s);
    }
}
