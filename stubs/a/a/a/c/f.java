// Stand-in for the cloud-game streaming SDK's request signing (obfuscated a.a.a.c.f), whose scheme is inside the
// SDK: here the request's text travels Base64-encoded as "auth".
package a.a.a.c;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class f {
    public static String a(String data) throws Exception {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
