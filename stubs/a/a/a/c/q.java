// Stand-in for the cloud-game streaming SDK's string checks (obfuscated a.a.a.c.q): a is "empty" (null, blank or
// "null"), b is its opposite.
package a.a.a.c;

public class q {
    public static boolean a(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean b(String s) {
        return !a(s);
    }
}
