// Stand-in for the cloud-game streaming SDK's request callback (obfuscated a.a.a.b.c): the answer of the SDK's
// server as text, or a failure with its code.
package a.a.a.b;

import java.util.List;

public interface c {
    <T> void onSuccess(String result, List<T> dataList);

    void onFailure(int code, String message);
}
